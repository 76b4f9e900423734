/*
 * Provides SQLite storage for recipe categories and recipes, opening one database file through
 * SQLiteOpenHelper. createDataBase is meant to run before other calls: it checks whether the file
 * can be opened and, if not, creates an empty file and then overwrites it with the asset of the
 * same name. The category and recipe methods each get a handle from the helper, run one query or
 * statement, and close that handle, so the next call reopens it. Rows become Categorie and
 * FullRecipe objects by reading cursor columns by position.
 */
package recipes.recipesbookkochbuch.com.recipes.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import recipes.recipesbookkochbuch.com.recipes.R;
import recipes.recipesbookkochbuch.com.recipes.models.Categorie;
import recipes.recipesbookkochbuch.com.recipes.models.FullRecipe;

public class DataBaseHelper extends SQLiteOpenHelper
{

	/**
	 * Used as the database file name, as the asset name copied by copyDataBase and as the path
	 * looked up by checkDataBase and openDataBase, so all three must agree.
	 */
	public static String DB_NAME = "recipebook";

	/**
	 * Only openDataBase assigns this handle and only close releases it; the query methods use
	 * their own handles from getWritableDatabase or getReadableDatabase.
	 */
	private SQLiteDatabase myDataBase;

	private final Context myContext;

	/**
	 * Constructor Takes and keeps a reference of the passed context in order to access to the
	 * application assets and resources.
	 * 
	 * @param context
	 */
	public DataBaseHelper(Context context)
	{
		// The helper gets the application context, while myContext keeps the context that was
		// passed in, which is what asset and path lookups use.
		super(context.getApplicationContext(), DB_NAME, null, DB_VERSION);
		this.myContext = context;
	}

	/**
	 * This function is called when no database exists in the default location for this application.
	 * It must create a database by copying the provided database in the assets folder.
	 * 
	 * The provided database must be in the assets folder and must have the exactly same as you put
	 * in the constructor.
	 */
	public void createDataBase() throws IOException
	{
		// check if the database already exists so we don't copy it unless
		// it doesn't exist
		boolean dbExist = checkDataBase();

		// The copy runs only when checkDataBase could not open the file, so an existing file, with
		// any user changes, is never overwritten.
		if (dbExist)
		{
			// do nothing - database already exists
		} else
		{

			// By calling this method an empty database will be created into
			// the default system path
			// of your application so we are going to be able to overwrite that
			// database with our database.
			this.getReadableDatabase();

			try
			{

				copyDataBase(DB_NAME);

			} catch (IOException e)
			{

			}

		}
		// Releases the helper handle opened above so later calls reopen the copied file rather
		// than the replaced one.
		close();
	}

	/**
	 * Check if the database already exist to avoid re-copying the file each time you open the
	 * application.
	 * 
	 * @return true if it exists, false if it doesn't
	 */
	public boolean checkDataBase()
	{

		SQLiteDatabase checkDB = null;

		try
		{
			String myPath = myContext.getDatabasePath(DB_NAME).toString();
			// Opening read-only is enough to test for the file; a missing or unreadable file
			// throws SQLiteException, which leaves checkDB null and makes the method return false.
			checkDB = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READONLY);

		} catch (SQLiteException e)
		{

			// database does't exist yet.

		}

		if (checkDB != null)
		{

			checkDB.close();

		}

		return checkDB != null;
	}

	@Override
	public synchronized SQLiteDatabase getReadableDatabase()
	{
		return super.getReadableDatabase();
	}

	@Override
	public synchronized SQLiteDatabase getWritableDatabase()
	{
		return super.getWritableDatabase();
	}

	/**
	 * Copies your database from your local assets-folder to the just created empty database in the
	 * system folder, from where it can be accessed and handled. This is done by transfering
	 * bytestream.
	 */
	private void copyDataBase(String dbName) throws IOException
	{
		// Open your local db as the input stream
		InputStream myInput = myContext.getAssets().open(dbName);

		// Path to the just created empty db
		File dbPath = myContext.getDatabasePath(dbName);

		// Open the empty db as the output stream
		OutputStream myOutput = new FileOutputStream(dbPath);

		// transfer bytes from the inputfile to the outputfile
		byte[] buffer = new byte[1024];
		int length;
		// read returns -1 at end of stream, which ends the loop; each pass writes only the length
		// actually read, so a final partial block of, say, 300 bytes is copied as 300 bytes.
		while ((length = myInput.read(buffer)) > 0)
		{
			myOutput.write(buffer, 0, length);
		}

		// Close the streams
		myOutput.flush();
		myOutput.close();
		myInput.close();

	}

	public void openDataBase() throws SQLException
	{
		// Open the database
		String myPath = myContext.getDatabasePath(DB_NAME).toString();
		// Opens a second, read-only handle without localized collators and keeps it in myDataBase
		// so that close can release it.
		myDataBase = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.NO_LOCALIZED_COLLATORS
				| SQLiteDatabase.OPEN_READONLY);
	}

	/**
	 * Passed to the helper constructor; raising it makes the helper call onUpgrade for a file
	 * stored with a lower version.
	 */
	static final int DB_VERSION = 1;
	protected static final String TABLE_CATEGORIE = "Categorie";
	/**
	 * Despite its prefix this names the icon column of the Categorie table, not a table.
	 */
	protected static final String TABLE_CATEGORIE_ICON = "icon";
	protected static final String CATEGORIE_TITLE = "title";
	protected static final String CATEGORIE_ID = "id";

	/* add categorie */
	public boolean insertCategorie(String categorieName, String categorieIcon)
	{

		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put(TABLE_CATEGORIE_ICON, categorieIcon);
		values.put(CATEGORIE_TITLE, categorieName);
		db.insert(TABLE_CATEGORIE, null, values);
		db.close();
		// The result is true whether or not db.insert added a row.
		return true;
	}

	/* delete categorie */
	public void deleteCategory(long categoryId)
	{

		SQLiteDatabase db = this.getWritableDatabase();
		// The id is a number, so it is concatenated without quoting; an id with no matching row
		// deletes nothing.
		String strSql = CATEGORIE_ID + "=" + categoryId;
		try
		{
			// Any failure is logged and swallowed, and the handle is still closed in the finally
			// block.
			db.delete(TABLE_CATEGORIE, strSql, null);
		} catch (Exception e)
		{
			e.printStackTrace();
			Log.e("Db Error", e.toString());

		} finally
		{
			db.close();
		}

	}

	/* udpate categorie */
	public void updateCategory(int id, String title, String url)
	{

		ContentValues values = new ContentValues();
		values.put(CATEGORIE_TITLE, title);
		values.put(TABLE_CATEGORIE_ICON, url);

		SQLiteDatabase db = this.getWritableDatabase();
		try
		{
			// Both title and icon are overwritten together; a missing id updates no rows and
			// raises no error.
			db.update(TABLE_CATEGORIE, values, CATEGORIE_ID + "=" + id, null);

		} catch (Exception e)
		{

			e.printStackTrace();
			Log.e("Db Error", e.toString());

		} finally
		{
			db.close();
		}

	}

	/* get all categories */
	public List<Categorie> getListCategorie()
	{
		List<Categorie> list = new ArrayList<Categorie>();
		SQLiteDatabase db = this.getWritableDatabase();
		// COLLATE NOCASE sorts titles ignoring case, so "apple" comes before "Banana" instead of
		// after it.
		String sql = "SELECT * FROM " + TABLE_CATEGORIE + " ORDER by " + CATEGORIE_TITLE
				+ " COLLATE NOCASE asc";
		Cursor cursor = db.rawQuery(sql, null);
		// On an empty table moveToFirst leaves the cursor after the last row, so the loop body
		// never runs and an empty list is returned.
		cursor.moveToFirst();
		while (!cursor.isAfterLast())
		{
			// Columns are read by position from SELECT *, so the constructor receives them in the
			// table's column order: id, icon, title as onCreate defines it.
			Categorie category = new Categorie(cursor.getInt(0), cursor.getString(1),
					cursor.getString(2));
			list.add(category);
			cursor.moveToNext();
		}
		cursor.close(); // use to close the cursor
		db.close();
		return list;
	}

	/* get Categorie by Id */
	public Categorie getCategorieById(int id)
	{

		SQLiteDatabase db = this.getWritableDatabase();
		String strSql = "select * from " + TABLE_CATEGORIE + " where " + CATEGORIE_ID + " =" + id;

		Cursor cursor = db.rawQuery(strSql, null);
		Categorie categorie = null;

		if (cursor != null)
		{
			try
			{
				// Returns null when no row has this id; only the first row is read.
				if (cursor.moveToFirst())
				{
					categorie = new Categorie(cursor.getInt(0), cursor.getString(1),
							cursor.getString(2));
					cursor.moveToNext();
				}
			} finally
			{
				cursor.close();
			}

		}
		db.close();
		return categorie;

	}

	/* getting Categories count */
	public int getCategoriesCount()
	{

		SQLiteDatabase db = this.getReadableDatabase();

		String countQuery = "SELECT  * FROM " + TABLE_CATEGORIE;
		Cursor cursor = db.rawQuery(countQuery, null);
		// The count is the number of rows returned by SELECT *, so the whole table is queried to
		// count it.
		int count = cursor.getCount();
		cursor.close();
		return count;
	}

	public Categorie getCategorieByName(String name)
	{
		SQLiteDatabase db = this.getWritableDatabase();

		Categorie categorie = null;

		try
		{
			// case-insensitive match on the title
			Cursor c = db.rawQuery("SELECT * FROM " + TABLE_CATEGORIE + " WHERE upper("
					+ CATEGORIE_TITLE + ") = ?", new String[]
			{ name.toUpperCase() });

			if (c != null)
			{
				try
				{
					Log.e("Cursor", "Catname not null");

					if (c.moveToFirst())
					{
						categorie = new Categorie(c.getInt(0), c.getString(1), c.getString(2));
						Log.e("catname is", " " + c.getString(2));
						c.moveToNext();
					}
				} finally
				{
					c.close(); // closes the Cursor to avoid memory leak
				}
			}
		} catch (SQLiteException se)
		{
			// A query error is logged and the method falls through to return null, the same result
			// as no match.
			Log.e("Catname", "Error " + se.toString());
		}

		db.close();
		return categorie;

	}

	/* end category */

	/* recipe */
	protected static final String RECIPE_ID = "_id";
	protected static final String RECIPE_NAME = "name";
	protected static final String INGREDIENTS = "ingredients";
	protected static final String PREPARATION = "preparation";
	protected static final String TIME = "time";
	protected static final String COST = "cost";
	protected static final String DIFFICULTY = "difficulty";
	protected static final String IMAGE = "image";
	protected static final String AIMER = "AIMER";
	protected static final String RECIPE_CATEGORIE_ID = "Categorie_id";
	protected static final String TABLE_RECIPE = "recipe";

	/* get all recipes of a category */
	public ArrayList<FullRecipe> getAllRecipesCategorie(int categorieId)
	{

		SQLiteDatabase db = this.getWritableDatabase();

		// The explicit column list fixes positions 0 to 9 that the FullRecipe constructor reads
		// below, independent of the table's physical column order.
		String strSql = "select " + RECIPE_ID + ", " + RECIPE_NAME + ", " + INGREDIENTS + ", "
				+ PREPARATION + ", " + TIME + ", " + COST + ", "
				+ DIFFICULTY + ", " + IMAGE + ", " + AIMER 
				+ ", " + RECIPE_CATEGORIE_ID + " from " + TABLE_RECIPE + " where " + RECIPE_CATEGORIE_ID + "="
				+ categorieId;

		ArrayList<FullRecipe> recipes = new ArrayList<FullRecipe>();
		try
		{
			Cursor cursor = db.rawQuery(strSql, null);
			if (cursor != null)
			{
				try
				{
					if (cursor.moveToFirst())
					{
						while (!cursor.isAfterLast())
						{
							// AIMER is read as an int and turned into a boolean: a stored 1 gives
							// true and a stored 0 gives false.
							FullRecipe recipe = new FullRecipe(cursor.getInt(0), cursor.getString(1), cursor.getString(2), cursor.getString(3),
									cursor.getInt(4), cursor.getInt(5), cursor.getInt(6), cursor.getString(7), cursor.getInt(8) != 0, cursor.getInt(9));
							recipes.add(recipe);
							cursor.moveToNext();
						}
					}
				} finally
				{
					cursor.close();
				}
			}
		} catch (SQLiteException e)
		{
			// On a query error the list gathered so far is returned, which is empty if rawQuery
			// itself failed.
			return recipes;
		}
		db.close();
		return recipes;
	}

	/* get all recipes */
	public ArrayList<FullRecipe> getAllRecipes()
	{
		SQLiteDatabase db = this.getWritableDatabase();

		String strSql = "select " + RECIPE_ID + ", " + RECIPE_NAME + ", " + INGREDIENTS + ", "
				+ PREPARATION + ", " + TIME + ", " + COST + ", "
				+ DIFFICULTY + ", " + IMAGE + ", " + AIMER 
				+ ", " + RECIPE_CATEGORIE_ID + " from " + TABLE_RECIPE;

		ArrayList<FullRecipe> recipes = new ArrayList<FullRecipe>();
		try
		{
			Cursor cursor = db.rawQuery(strSql, null);
			if (cursor != null)
			{
				try
				{
					if (cursor.moveToFirst())
					{
						while (!cursor.isAfterLast())
						{
							// Same column mapping as getAllRecipesCategorie, without the category
							// filter.
							FullRecipe recipe = new FullRecipe(cursor.getInt(0), cursor.getString(1), cursor.getString(2), cursor.getString(3),
									cursor.getInt(4), cursor.getInt(5), cursor.getInt(6), cursor.getString(7), cursor.getInt(8) != 0, cursor.getInt(9));
							recipes.add(recipe);
							cursor.moveToNext();
						}
					}
				} finally
				{
					cursor.close();
				}
			}
		} catch (SQLiteException e)
		{
			return recipes;
		}
		db.close();
		return recipes;

	}

	public boolean updateRecipe(FullRecipe recipe)
	{
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put(RECIPE_NAME, recipe.getName());
		values.put(INGREDIENTS, recipe.getIngredients());
		values.put(PREPARATION, recipe.getPreparation());
		// Numbers are stored as strings; the integer columns convert text such as "30" back to the
		// integer 30 through SQLite type affinity.
		values.put(TIME, String.valueOf(recipe.getTime()));
		values.put(COST, String.valueOf(recipe.getCost()));
		// A difficulty of 0, read back from a NULL column, is written as NULL again, as
		// insertRecipe does, so the 1 to 5 CHECK holds.
		values.put(DIFFICULTY, recipe.getDifficulty() != 0 ? String.valueOf(recipe.getDifficulty()) : null);
		values.put(IMAGE, recipe.getImage());
		values.put(RECIPE_CATEGORIE_ID, String.valueOf(recipe.getCategorieId()));
		values.put(AIMER, String.valueOf(recipe.getAimer() ? 1 : 0));

		try
		{
			// The row is chosen by the recipe's own id, so a recipe that was never inserted
			// updates nothing while the method still returns true.
			db.update(TABLE_RECIPE, values, RECIPE_ID + " = ?", new String[]
			{ String.valueOf(recipe.getId()) });

		} finally
		{
			db.close();
		}
		return true;
	}

	public boolean insertRecipe(FullRecipe recipe)
	{
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put(RECIPE_NAME, recipe.getName());
		values.put(INGREDIENTS, recipe.getIngredients());
		values.put(PREPARATION, recipe.getPreparation());
		values.put(TIME, String.valueOf(recipe.getTime()));
		values.put(COST, String.valueOf(recipe.getCost()));
		values.put(DIFFICULTY, String.valueOf(recipe.getDifficulty()));
		values.put(IMAGE, recipe.getImage());
		values.put(RECIPE_CATEGORIE_ID, String.valueOf(recipe.getCategorieId()));
		values.put(AIMER, String.valueOf(recipe.getAimer() ? 1 : 0));
		String strSql = "INSERT INTO " + TABLE_RECIPE + " (" + RECIPE_NAME + ", "
				+ INGREDIENTS + ", " + PREPARATION + ", " + TIME + ", " + COST 
				+ ", " + DIFFICULTY + ", " + IMAGE + ", " + RECIPE_CATEGORIE_ID + ", " + AIMER
				+ ") VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)";

		// Parameters left unbound stay NULL, so a time, cost, difficulty or category id of 0 is
		// stored as NULL rather than 0.
		SQLiteStatement stmt = db.compileStatement(strSql);

		if (recipe.getName() != null)
			stmt.bindString(1, recipe.getName());

		if (recipe.getIngredients() != null)
			stmt.bindString(2, recipe.getIngredients());

		if (recipe.getPreparation() != null)
			stmt.bindString(3, recipe.getPreparation());

		if (recipe.getTime() != 0)
			stmt.bindString(4, String.valueOf(recipe.getTime()));

		if (recipe.getCost() != 0)
			stmt.bindString(5, String.valueOf(recipe.getCost()));

		// Leaving difficulty NULL when it is 0 keeps the 1 to 5 CHECK from failing, because a
		// CHECK that evaluates to NULL passes; a difficulty of 3 is stored as "3".
		if (recipe.getDifficulty() != 0)
			stmt.bindString(6, String.valueOf(recipe.getDifficulty()));

		// A null name, ingredients, preparation or image stays NULL and breaks the NOT NULL
		// columns, so execute throws; the finally block still closes the statement and the handle.
		if (recipe.getImage() != null)
			stmt.bindString(7, recipe.getImage());

		if (recipe.getCategorieId() != 0)
			stmt.bindString(8, String.valueOf(recipe.getCategorieId()));

		// AIMER is always bound, so every insert stores an explicit 1 or 0.
		stmt.bindString(9, String.valueOf(recipe.getAimer() ? 1 : 0));

		try
		{
			stmt.execute();
		} finally
		{
			stmt.close();
			db.close();
		}
		return true;
	}

	public boolean deleteRecipe(int id)
	{

		SQLiteDatabase db = this.getWritableDatabase();

		String strSql = "delete from " + TABLE_RECIPE + " where " + RECIPE_ID + "=?";
		SQLiteStatement stmt = db.compileStatement(strSql);

		if (id != 0)
			stmt.bindString(1, String.valueOf(id));
		stmt.execute();
		db.close();
		return true;

	}

	/* get recipe details by id */
	public FullRecipe getRecipeById(String recipeId)
	{

		SQLiteDatabase db = this.getWritableDatabase();

		String strSql = "select " + RECIPE_ID + ", " + RECIPE_NAME + ", " + INGREDIENTS + ", "
				+ PREPARATION + ", " + TIME + ", " + COST + ", "
				+ DIFFICULTY + ", " + IMAGE + ", " + AIMER 
				+ ", " + RECIPE_CATEGORIE_ID + " from " + TABLE_RECIPE + " where " + RECIPE_ID + " = ?";

		Cursor cursor = db.rawQuery(strSql, new String[]
		{ recipeId });
		FullRecipe detail = null;

		if (cursor != null)
		{
			try
			{
				if (cursor.moveToFirst())
				{
					// Returns null when no row matches recipeId, which setRecipeLiked relies on to
					// refuse unknown ids.
					detail = new FullRecipe(cursor.getInt(0), cursor.getString(1), cursor.getString(2), cursor.getString(3),
							cursor.getInt(4), cursor.getInt(5), cursor.getInt(6), cursor.getString(7), cursor.getInt(8) != 0, cursor.getInt(9));
					cursor.moveToNext();
				}
			} finally
			{
				cursor.close();
			}

		}

		db.close();
		return detail;

	}

	/* set recipe liked (true/false) */
	public boolean setRecipeLiked(String recipeId, boolean yesOrNo)
	{

		// Rejects null, zero and negative ids such as "-3" before touching the database; a
		// non-numeric string makes parseInt throw NumberFormatException.
		if (recipeId == null || Integer.parseInt(recipeId) <= 0)
			return false;
		// getRecipeById closes the helper handle, so the getWritableDatabase call below opens a
		// fresh one.
		if (getRecipeById(recipeId) == null)
			return false;

		SQLiteDatabase db = getWritableDatabase();

		String strSql = "UPDATE " + TABLE_RECIPE + " set " + AIMER + " = ?" + " where "
				+ RECIPE_ID + " = ?";
		SQLiteStatement stmt = db.compileStatement(strSql);
		// The flag is stored as 1 or 0, matching how the read methods turn AIMER back into a
		// boolean.
		stmt.bindString(1, String.valueOf(yesOrNo ? 1 : 0));
		stmt.bindString(2, recipeId);

		stmt.execute();
		db.close();
		return true;

	}

	/* end recipe */

	@Override
	public synchronized void close()
	{

		// Closes the read-only handle from openDataBase first, then lets the helper close its own
		// handle.
		if (myDataBase != null)
			myDataBase.close();

		super.close();

	}

	@Override
	public void onCreate(SQLiteDatabase db)
	{
 
		// The helper calls onCreate only for a file it opens with no stored version, such as the
		// empty file made in createDataBase; IF NOT EXISTS stops the statement from failing on a
		// file that already has the table.
		String CREATE_TABLE_CATEGORIE = "CREATE TABLE  IF NOT EXISTS "
				+ TABLE_CATEGORIE
				+ "("+CATEGORIE_ID+" INTEGER PRIMARY KEY  AUTOINCREMENT  NOT NULL,"
				+ TABLE_CATEGORIE_ICON + " TEXT NOT NULL," + CATEGORIE_TITLE + " TEXT NOT NULL);";
		db.execSQL(CREATE_TABLE_CATEGORIE);
		
		
		
		ContentValues values = new ContentValues();
		// Seeds two categories that share the icon name and take localized titles from string
		// resources; on a new table they receive ids 1 and 2.
		values.put(TABLE_CATEGORIE_ICON, "standart_cat_icon");
		values.put(CATEGORIE_TITLE, myContext.getResources().getString(R.string.cat_noodles));
		db.insert(TABLE_CATEGORIE, null, values);
		
		ContentValues values1 = new ContentValues();
		values1.put(TABLE_CATEGORIE_ICON, "standart_cat_icon");
		values1.put(CATEGORIE_TITLE, myContext.getResources().getString(R.string.steack_recipes));
		db.insert(TABLE_CATEGORIE, null, values1);
		
		

		// Recipes reference a category through Categorie_id, and the named CHECK limits a non-NULL
		// difficulty to the range 1 to 5.
		String CREATE_TABLE_RECIPE = "CREATE TABLE  IF NOT EXISTS " + TABLE_RECIPE 
				+ "(" + RECIPE_ID + " integer PRIMARY KEY AUTOINCREMENT," + RECIPE_NAME
				+ " character varying(50) NOT NULL," + INGREDIENTS + " TEXT NOT NULL," + PREPARATION
				+ " TEXT NOT NULL," + TIME + " integer DEFAULT 0," + COST 
				+ " integer DEFAULT 0," + DIFFICULTY + " integer DEFAULT 0," + IMAGE
				+ " TEXT NOT NULL," + AIMER + " boolean DEFAULT false"
				+ "," + RECIPE_CATEGORIE_ID + " integer,"
				+ "FOREIGN KEY("+RECIPE_CATEGORIE_ID+") REFERENCES " + TABLE_CATEGORIE + "(" + CATEGORIE_ID + "),"
				+ "CONSTRAINT recipes_difficulty_check CHECK (((difficulty >= 1) AND (difficulty <= 5))));";

		db.execSQL(CREATE_TABLE_RECIPE);

	}

	/**
	 * The helper calls this when DB_VERSION is higher than the version stored in the file.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
	{

	}

}
