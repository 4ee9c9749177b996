/*
 * Static parallel arrays feed MainActivity's six list tabs and the paged tutorial screen. A row's
 * position indexes all three arrays of its tab, and the tapped tab's whole Names and Paths arrays
 * ride in the launching intent so the pager can reach every page of that tab. Adding a row means
 * growing all three arrays together.
 */
package fendevio.android.java.util;

/**
 * The rows of the six list tabs. For each tab, Paths are the row and page titles, Messages the
 * row texts and Names the page files under assets, all of one length.
 */
public class TutorialData {

    public static final String[] categoryPaths = {"Activities", "Layouts", "Intents"};
    public static final String[] categoryMessages = {"The screens of an app and their lifecycle",
            "Arranging views on the screen", "Starting screens and passing data"};
    public static final String[] categoryNames = {"android/activities.html", "android/layouts.html",
            "android/intents.html"};

    /**
     * Tab 1; tapping row 1 sends position 1, so the page loads java/loops.html and titles itself
     * "Loops".
     */
    public static final String[] levelPaths = {"Variables", "Loops", "Classes"};
    public static final String[] levelMessages = {"Types and values", "for, while and do-while",
            "Fields, methods and objects"};
    public static final String[] levelNames = {"java/variables.html", "java/loops.html", "java/classes.html"};

    /**
     * Tab 2.
     */
    public static final String[] scorePaths = {"Kotlin Basics", "Null Safety", "Data Classes"};
    public static final String[] scoreMessages = {"val, var and functions", "Nullable types and the ?. operator",
            "Classes that hold data"};
    public static final String[] scoreNames = {"kotlin/basics.html", "kotlin/null_safety.html",
            "kotlin/data_classes.html"};

    /**
     * Tab 3.
     */
    public static final String[] historyPaths = {"Create a Table", "Insert Rows", "Query Rows"};
    public static final String[] historyMessages = {"CREATE TABLE and column types", "INSERT INTO a table",
            "SELECT with WHERE and ORDER BY"};
    public static final String[] historyNames = {"sqlite/create.html", "sqlite/insert.html",
            "sqlite/query.html"};

    /**
     * Tab 4.
     */
    public static final String[] itemPaths = {"RecyclerView", "Toast", "Shared Preferences"};
    public static final String[] itemMessages = {"Long scrolling lists", "Short messages on the screen",
            "Saving small settings"};
    public static final String[] itemNames = {"tutorials/recyclerview.html", "tutorials/toast.html",
            "tutorials/preferences.html"};

    /**
     * Tab 5, the last list tab; tab 6 is the quiz page and takes nothing from here.
     */
    public static final String[] topicPaths = {"JDK, JRE and JVM", "String Immutability", "Activity Lifecycle"};
    public static final String[] topicMessages = {"What each one is", "Why a String never changes",
            "The order of the lifecycle callbacks"};
    public static final String[] topicNames = {"interviews/jdk_jre_jvm.html", "interviews/string.html",
            "interviews/lifecycle.html"};
}
