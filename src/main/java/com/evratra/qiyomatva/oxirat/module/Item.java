package com.evratra.qiyomatva.oxirat.module;

/**
 * One cell of the home grid: the name of its drawable and its title.
 */
public class Item {

    private final int id;
    private final String image;
    private final String title;

    public Item(int id, String image, String title) {
        this.id = id;
        this.image = image;
        this.title = title;
    }

    public int getId() {
        return id;
    }

    /**
     * A drawable resource name, not an id; GridsAdapter resolves it each time a cell is drawn.
     */
    public String getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }
}
