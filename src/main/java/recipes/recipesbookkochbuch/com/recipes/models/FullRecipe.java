/*
 * Carries one recipe between the database code and the screens as a plain mutable object. The
 * constructor takes all ten values. id and aimer have getters only, so after construction just the
 * other eight fields can change.
 */
package recipes.recipesbookkochbuch.com.recipes.models;

/**
 * One row of the recipe table, in DataBaseHelper's column order: id, name, ingredients,
 * preparation, time, cost, difficulty, image (a picture file path, "" when none), aimer (liked)
 * and the id of its category.
 */
public class FullRecipe {

    /**
     * Has no setter, so a recipe keeps the row id it was built with.
     */
    private int id;
    private String name;
    private String ingredients;
    private String preparation;
    private int time;
    private int cost;
    private int difficulty;
    private String image;
    /**
     * Changing the liked state needs a new FullRecipe, since this field has no setter.
     */
    private boolean aimer;
    private int categorieId;

    /**
     * time, cost and difficulty are three adjacent int parameters, so passing them in the wrong
     * order still compiles and silently swaps the values.
     */
    public FullRecipe(int id, String name, String ingredients, String preparation, int time,
                      int cost, int difficulty, String image, boolean aimer, int categorieId) {
        this.id = id;
        this.name = name;
        this.ingredients = ingredients;
        this.preparation = preparation;
        this.time = time;
        this.cost = cost;
        this.difficulty = difficulty;
        this.image = image;
        this.aimer = aimer;
        this.categorieId = categorieId;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIngredients() {
        return ingredients;
    }

    public void setIngredients(String ingredients) {
        this.ingredients = ingredients;
    }

    public String getPreparation() {
        return preparation;
    }

    public void setPreparation(String preparation) {
        this.preparation = preparation;
    }

    public int getTime() {
        return time;
    }

    /**
     * No range check: any int, including zero or a negative value, is stored as given. The same
     * holds for setCost and setDifficulty.
     */
    public void setTime(int time) {
        this.time = time;
    }

    public int getCost() {
        return cost;
    }

    public void setCost(int cost) {
        this.cost = cost;
    }

    public int getDifficulty() {
        return difficulty;
    }

    public void setDifficulty(int difficulty) {
        this.difficulty = difficulty;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public boolean getAimer() {
        return aimer;
    }

    public int getCategorieId() {
        return categorieId;
    }

    public void setCategorieId(int categorieId) {
        this.categorieId = categorieId;
    }
}
