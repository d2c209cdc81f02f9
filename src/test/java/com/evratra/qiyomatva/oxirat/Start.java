/*
 * Launches the home screen under Robolectric and prints the text of each cell that the grid's
 * adapter gives, one per line.
 */
package com.evratra.qiyomatva.oxirat;

import android.widget.GridView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The start (mvn -q test -Dtest=Start): launches MainActivity and prints the home grid's titles. */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        GridView grid = (GridView) home.findViewById(R.id.gridbuttons);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            // Asks the adapter for a fresh view per position, passing null so that no view is
            // reused.
            System.out.println(((TextView) grid.getAdapter().getView(i, null, grid)).getText());
        }
    }
}
