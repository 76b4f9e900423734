package recipes.recipesbookkochbuch.com.recipes.models;

/**
 * One row of the Categorie table: its id, its icon (the built-in "standart_cat_icon" or a picture
 * file path) and its title.
 */
public class Categorie {

    private int id;
    private String icon;
    private String title;

    public Categorie() {
    }

    public Categorie(int id, String icon, String title) {
        this.id = id;
        this.icon = icon;
        this.title = title;
    }

    public int getId() {
        return id;
    }

    public String getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }
}
