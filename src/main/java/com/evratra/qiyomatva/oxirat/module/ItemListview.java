package com.evratra.qiyomatva.oxirat.module;

/**
 * One row of a list: an article, or a category with its name as the title.
 */
public class ItemListview {

    private final int id;
    private final String title;
    private final String text;
    /**
     * For a category, text is empty and favorite false, as getCategoriesList selects '' and 0.
     */
    private final boolean favorite;

    public ItemListview(int id, String title, String text, boolean favorite) {
        this.id = id;
        this.title = title;
        this.text = text;
        this.favorite = favorite;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }

    public boolean isFavorite() {
        return favorite;
    }
}
