/*
 * Builds, checks and serves the SQLite schema behind the app's Room database. createOpenHelper
 * wraps a RoomOpenHelper delegate in the platform open helper taken from the configuration. During
 * open, that delegate creates 18 tables in a new file, drops them on a destructive migration, and
 * compares each live table with the expected column layout, passing events on to registered
 * callbacks. createInvalidationTracker lists the same 18 tables so observing queries hear about
 * writes. The DAO getters each build their DAO lazily and once, under the database's own lock.
 * clearAllTables empties every table but keeps the schema and Room's bookkeeping row.
 */
package app.shred.android.data.database;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.shred.android.data.dao.MotivationalQuoteDao;
import app.shred.android.data.dao.MotivationalQuoteDaoImpl;
import app.shred.android.data.dao.ParentWorkoutDao;
import app.shred.android.data.dao.ParentWorkoutDaoImpl;
import app.shred.android.data.dao.RoomExerciseDao;
import app.shred.android.data.dao.UserProgressDao;
import app.shred.android.data.dao.UserProgressDaoImpl;
import app.shred.android.data.dao.WorkoutDao;
import app.shred.android.data.dao.WorkoutDaoImpl;
import app.shred.android.data.dao.WorkoutPathDao;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * The superclass supplies the transaction methods, the callback list mCallbacks and the
 * open-handle field mDatabase that the generated code below reads and writes.
 */
public final class ShredDatabase_Impl extends ShredDatabase {
  /**
   * Each DAO field stays null until its getter first runs. It is volatile so a thread reading it
   * without the lock sees either null or a fully built DAO.
   */
  public volatile UserProgressDao userProgressDao;

  /**
   * Cache for motivationalQuoteDao(). The field name differs from the getter name.
   */
  public volatile MotivationalQuoteDao quoteDao;

  /**
   * Cache for parentWorkoutDao(), filled on first call.
   */
  public volatile ParentWorkoutDao parentWorkoutDao;

  /**
   * Cache for workoutPathDao(), filled on first call.
   */
  public volatile WorkoutPathDao workoutPathDao;

  /**
   * Cache for workoutDao(), declared with the interface type so any WorkoutDao implementation
   * fits.
   */
  public volatile WorkoutDao workoutDao;

  /**
   * Empties every table of the schema in one transaction, then checkpoints the write-ahead log and
   * vacuums the file when no outer transaction is open. It must not run on the main thread.
   */
  @Override
  public void clearAllTables() {
    // Throws unless the builder allowed main-thread queries, because eighteen deletes followed by
    // a checkpoint and VACUUM can block for a long time.
    super.assertNotMainThread();
    // If the database is not open yet, this call opens it, and that may run the create, migrate
    // and validate hooks defined below.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The transaction is begun through the superclass so that Room's own bookkeeping joins it.
      // All eighteen deletes then commit together or not at all.
      super.beginTransaction();
      // No table declares a foreign key: the CREATE statements have none and validation expects
      // empty foreign-key sets, so the order of these deletes has no constraint effect. The list
      // must still name every table, or a cleared database keeps stale rows.
      _db.execSQL("DELETE FROM `WorkoutPath`");
      _db.execSQL("DELETE FROM `HalfWorkout`");
      // DELETE does not reset an AUTOINCREMENT counter. If UserProgress ids had reached 40, the
      // first row inserted after clearing gets id 41, not 1.
      _db.execSQL("DELETE FROM `UserProgress`");
      _db.execSQL("DELETE FROM `MuscleSplit`");
      _db.execSQL("DELETE FROM `AlternateExercise`");
      _db.execSQL("DELETE FROM `Circuit`");
      _db.execSQL("DELETE FROM `CoachingStep`");
      _db.execSQL("DELETE FROM `Equipment`");
      _db.execSQL("DELETE FROM `Exercise`");
      _db.execSQL("DELETE FROM `ExerciseSet`");
      _db.execSQL("DELETE FROM `ParentExercise`");
      _db.execSQL("DELETE FROM `Workout`");
      _db.execSQL("DELETE FROM `ExerciseTrackingData`");
      // ExerciseTrackingEntry also uses AUTOINCREMENT, so its ids likewise keep counting past the
      // highest id ever used.
      _db.execSQL("DELETE FROM `ExerciseTrackingEntry`");
      _db.execSQL("DELETE FROM `MotivationalQuote`");
      _db.execSQL("DELETE FROM `ParentWorkout`");
      _db.execSQL("DELETE FROM `ReplaceExercise`");
      _db.execSQL("DELETE FROM `ExerciseAlternativeCrossRef`");
      // Marks success. If any DELETE throws, this line is skipped and endTransaction rolls back
      // every delete already made.
      super.setTransactionSuccessful();
    } finally {
      // Sits in finally so the transaction is always closed, whether the deletes succeeded or
      // threw.
      super.endTransaction();
      // A FULL checkpoint copies write-ahead-log pages back into the main file. Only that side
      // effect matters, so the returned cursor is closed at once.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction. It therefore runs only when no outer
      // transaction opened by a caller is still active, and then rebuilds the file without the
      // pages the deletes freed.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // Empty because the schema has no full-text tables, so no shadow table maps to a content
    // table.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    // Empty because the schema declares no views, so no view depends on the tables listed next.
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // These are the 18 tables observers can watch. Each name must match its CREATE statement
    // exactly, since a table left out here would never notify queries that read it.
    // room_master_table is deliberately absent.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "WorkoutPath","HalfWorkout","UserProgress","MuscleSplit","AlternateExercise","Circuit","CoachingStep","Equipment","Exercise","ExerciseSet","ParentExercise","Workout","ExerciseTrackingData","ExerciseTrackingEntry","MotivationalQuote","ParentWorkout","ReplaceExercise","ExerciseAlternativeCrossRef");
  }

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The schema version is 13. RoomOpenHelper compares it with the version stored in the file to
    // choose between creating, migrating or simply opening. The two hash strings passed after this
    // delegate are checked against the value kept in room_master_table, so a schema change made
    // without a version bump is caught; the first hash is the one createAllTables writes.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(13) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Runs for a brand-new file and after dropAllTables. IF NOT EXISTS keeps a repeated run
        // from failing on tables that already exist.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `WorkoutPath` (`id` INTEGER NOT NULL, `workoutNumber` INTEGER NOT NULL, `workoutId` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `HalfWorkout` (`id` INTEGER NOT NULL, `displayName` TEXT, `uiDisplayName` TEXT, PRIMARY KEY(`id`))");
        // AUTOINCREMENT with NOT NULL makes SQLite hand out ids itself and never reuse the id of a
        // deleted row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `UserProgress` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `completedWorkout` INTEGER NOT NULL, `completedCardioShred` INTEGER NOT NULL, `completedMuscleShred` INTEGER NOT NULL, `date` INTEGER NOT NULL)");
        // Three-column primary key: the same id may appear once for each pair of workoutId and
        // parentExerciseId. For example, id 5 can exist both for workout 1 and for workout 2, but
        // only once for each pair.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `MuscleSplit` (`id` INTEGER NOT NULL, `name` TEXT, `isBodyWeightSplit` INTEGER NOT NULL, `isMusclesSplit` INTEGER NOT NULL, `uiName` TEXT, `workoutId` INTEGER NOT NULL, `parentExerciseId` INTEGER NOT NULL, PRIMARY KEY(`id`, `workoutId`, `parentExerciseId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AlternateExercise` (`alternativeExerciseId` INTEGER NOT NULL, `displayName` TEXT, `uiDisplayName` TEXT, `cover` TEXT, `videoFile` TEXT, `equipment` TEXT, `isBase` INTEGER NOT NULL, PRIMARY KEY(`alternativeExerciseId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Circuit` (`id` INTEGER NOT NULL, `type` TEXT, `restTime` INTEGER NOT NULL, `restBetweenCircuitsTime` INTEGER NOT NULL, `setsQuantity` INTEGER NOT NULL, `workoutId` INTEGER, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CoachingStep` (`id` INTEGER NOT NULL, `videoTip` TEXT, `tip` TEXT, `parentExerciseId` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Composite key: an equipment id may repeat across different parentExerciseId values, but
        // not within one.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Equipment` (`id` INTEGER NOT NULL, `parentExerciseId` INTEGER NOT NULL, `name` TEXT, `uiName` TEXT, `type` TEXT, `isExerciseEq` INTEGER, `isShredEq` INTEGER, `isCardioEqL` INTEGER, `isLongCardioEq` INTEGER, PRIMARY KEY(`id`, `parentExerciseId`))");
        // Composite key of id and parentExerciseId. circuitId is required but is not part of the
        // key, so two rows may share a circuit.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Exercise` (`id` INTEGER NOT NULL, `tips` TEXT, `type` TEXT, `text` TEXT, `rest` INTEGER NOT NULL, `speed` INTEGER, `incline` INTEGER, `resistance` TEXT, `seated` TEXT, `parentExerciseId` INTEGER NOT NULL, `circuitId` INTEGER NOT NULL, PRIMARY KEY(`id`, `parentExerciseId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ExerciseSet` (`id` INTEGER NOT NULL, `number` INTEGER NOT NULL, `value` TEXT, `prep` INTEGER NOT NULL, `exerciseId` INTEGER, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ParentExercise` (`id` INTEGER NOT NULL, `name` TEXT, `displayName` TEXT, `uiDisplayName` TEXT, `defaultTip` TEXT, `isUseDefaultRepType` INTEGER NOT NULL, `cover` TEXT, `video` TEXT, `videoFile` TEXT, `exerciseId` INTEGER, `isActive` INTEGER, `type` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Workout` (`id` INTEGER NOT NULL, `displayName` TEXT, `uiDisplayName` TEXT, `name` TEXT, `isActive` INTEGER NOT NULL, `isHasPremiumEquipment` INTEGER NOT NULL, `isRecommended` INTEGER NOT NULL, `level` TEXT, `workoutType` TEXT, `intensity` TEXT, PRIMARY KEY(`id`))");
        // trackingType is the only TEXT column in the whole schema declared NOT NULL, so inserting
        // a row without it fails.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ExerciseTrackingData` (`exerciseId` INTEGER NOT NULL, `trackingType` TEXT NOT NULL, PRIMARY KEY(`exerciseId`))");
        // value is the schema's only REAL column and it is required. The other three descriptive
        // columns accept NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ExerciseTrackingEntry` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `trackingDataId` INTEGER NOT NULL, `date` INTEGER NOT NULL, `value` REAL NOT NULL, `measure` TEXT, `difficultyPerforming` TEXT, `reps` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `MotivationalQuote` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `text` TEXT, `author` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ParentWorkout` (`workoutId` INTEGER NOT NULL, `cardioWorkoutId` INTEGER, `muscleWorkoutId` INTEGER, PRIMARY KEY(`workoutId`))");
        // At most one replacement row per pair of workout and exercise. A second insert with the
        // same pair conflicts on the key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ReplaceExercise` (`workoutId` INTEGER NOT NULL, `parentExerciseId` INTEGER NOT NULL, `replaceParentExerciseId` INTEGER NOT NULL, `always` INTEGER NOT NULL, PRIMARY KEY(`workoutId`, `parentExerciseId`))");
        // Both columns form the key, so each link between an exercise and an alternative is stored
        // once.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ExerciseAlternativeCrossRef` (`id` INTEGER NOT NULL, `alternativeExerciseId` INTEGER NOT NULL, PRIMARY KEY(`id`, `alternativeExerciseId`))");
        // Room's bookkeeping table. Neither clearAllTables nor the tracker lists it, so clearing
        // the data keeps the stored hash.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed id keeps exactly one row. INSERT OR REPLACE overwrites it whenever the tables
        // are recreated, storing the hash that RoomOpenHelper compares on later opens.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '211018be058b22b02a5c2793791b4887')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Used on destructive fallback when no migration path reaches version 13. IF EXISTS lets
        // it run on a file that is missing some tables, and the list mirrors createAllTables.
        _db.execSQL("DROP TABLE IF EXISTS `WorkoutPath`");
        _db.execSQL("DROP TABLE IF EXISTS `HalfWorkout`");
        _db.execSQL("DROP TABLE IF EXISTS `UserProgress`");
        _db.execSQL("DROP TABLE IF EXISTS `MuscleSplit`");
        _db.execSQL("DROP TABLE IF EXISTS `AlternateExercise`");
        _db.execSQL("DROP TABLE IF EXISTS `Circuit`");
        _db.execSQL("DROP TABLE IF EXISTS `CoachingStep`");
        _db.execSQL("DROP TABLE IF EXISTS `Equipment`");
        _db.execSQL("DROP TABLE IF EXISTS `Exercise`");
        _db.execSQL("DROP TABLE IF EXISTS `ExerciseSet`");
        _db.execSQL("DROP TABLE IF EXISTS `ParentExercise`");
        _db.execSQL("DROP TABLE IF EXISTS `Workout`");
        _db.execSQL("DROP TABLE IF EXISTS `ExerciseTrackingData`");
        _db.execSQL("DROP TABLE IF EXISTS `ExerciseTrackingEntry`");
        _db.execSQL("DROP TABLE IF EXISTS `MotivationalQuote`");
        _db.execSQL("DROP TABLE IF EXISTS `ParentWorkout`");
        _db.execSQL("DROP TABLE IF EXISTS `ReplaceExercise`");
        _db.execSQL("DROP TABLE IF EXISTS `ExerciseAlternativeCrossRef`");
        // Callbacks hear about the destruction only after every table is gone. The null check
        // skips notification when no callback list is set.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // Passes the first-creation event to each callback in registration order. By this point
        // the tables built in createAllTables exist, so a callback can already seed them.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stores the open handle on the superclass before anything else, because the tracker setup
        // and the callbacks that follow rely on it.
        mDatabase = _db;
        // The invalidation tracker is set up before any user callback runs, so writes that a
        // callback makes in onOpen already pass through change tracking.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Runs before migration steps and removes Room's triggers that keep full-text content
        // tables in sync, so the steps can alter tables without them firing.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each block below builds the table the entity expects, reads the live table with
        // TableInfo.read and returns on the first mismatch. The Column arguments are name, type
        // affinity, not-null flag, 1-based primary-key position (0 means not in the key), default
        // value (none here) and an origin marker.
        final HashMap<String, TableInfo.Column> _columnsWorkoutPath = new HashMap<String, TableInfo.Column>(3);
        _columnsWorkoutPath.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsWorkoutPath.put("workoutNumber", new TableInfo.Column("workoutNumber", "INTEGER", true, 0, null, 1));
        _columnsWorkoutPath.put("workoutId", new TableInfo.Column("workoutId", "INTEGER", true, 0, null, 1));
        // Both sets are empty because the expected tables declare no foreign keys and no indices.
        final HashSet<TableInfo.ForeignKey> _foreignKeysWorkoutPath = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWorkoutPath = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWorkoutPath = new TableInfo("WorkoutPath", _columnsWorkoutPath, _foreignKeysWorkoutPath, _indicesWorkoutPath);
        final TableInfo _existingWorkoutPath = TableInfo.read(_db, "WorkoutPath");
        // A false result makes RoomOpenHelper fail the open, so the app never runs on a drifted
        // schema. The message names the entity class and prints the expected and found layouts
        // side by side.
        if (! _infoWorkoutPath.equals(_existingWorkoutPath)) {
          return new RoomOpenHelper.ValidationResult(false, "WorkoutPath(app.shred.android.data.entity.WorkoutPath).\n"
                  + " Expected:\n" + _infoWorkoutPath + "\n"
                  + " Found:\n" + _existingWorkoutPath);
        }
        // Same pattern for HalfWorkout. Only id is required; both name columns are nullable TEXT.
        final HashMap<String, TableInfo.Column> _columnsHalfWorkout = new HashMap<String, TableInfo.Column>(3);
        _columnsHalfWorkout.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsHalfWorkout.put("displayName", new TableInfo.Column("displayName", "TEXT", false, 0, null, 1));
        _columnsHalfWorkout.put("uiDisplayName", new TableInfo.Column("uiDisplayName", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHalfWorkout = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHalfWorkout = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHalfWorkout = new TableInfo("HalfWorkout", _columnsHalfWorkout, _foreignKeysHalfWorkout, _indicesHalfWorkout);
        final TableInfo _existingHalfWorkout = TableInfo.read(_db, "HalfWorkout");
        if (! _infoHalfWorkout.equals(_existingHalfWorkout)) {
          return new RoomOpenHelper.ValidationResult(false, "HalfWorkout(app.shred.android.data.entity.HalfWorkout).\n"
                  + " Expected:\n" + _infoHalfWorkout + "\n"
                  + " Found:\n" + _existingHalfWorkout);
        }
        // All five UserProgress columns are required. The id carries notNull true to match the
        // AUTOINCREMENT NOT NULL declaration.
        final HashMap<String, TableInfo.Column> _columnsUserProgress = new HashMap<String, TableInfo.Column>(5);
        _columnsUserProgress.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsUserProgress.put("completedWorkout", new TableInfo.Column("completedWorkout", "INTEGER", true, 0, null, 1));
        _columnsUserProgress.put("completedCardioShred", new TableInfo.Column("completedCardioShred", "INTEGER", true, 0, null, 1));
        _columnsUserProgress.put("completedMuscleShred", new TableInfo.Column("completedMuscleShred", "INTEGER", true, 0, null, 1));
        _columnsUserProgress.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserProgress = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserProgress = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserProgress = new TableInfo("UserProgress", _columnsUserProgress, _foreignKeysUserProgress, _indicesUserProgress);
        final TableInfo _existingUserProgress = TableInfo.read(_db, "UserProgress");
        if (! _infoUserProgress.equals(_existingUserProgress)) {
          return new RoomOpenHelper.ValidationResult(false, "UserProgress(app.shred.android.data.entity.UserProgress).\n"
                  + " Expected:\n" + _infoUserProgress + "\n"
                  + " Found:\n" + _existingUserProgress);
        }
        // Key positions 1, 2 and 3 must follow the order in PRIMARY KEY(id, workoutId,
        // parentExerciseId). Swapping two of them makes this description unequal to the live table
        // even though the columns are identical.
        final HashMap<String, TableInfo.Column> _columnsMuscleSplit = new HashMap<String, TableInfo.Column>(7);
        _columnsMuscleSplit.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsMuscleSplit.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsMuscleSplit.put("isBodyWeightSplit", new TableInfo.Column("isBodyWeightSplit", "INTEGER", true, 0, null, 1));
        _columnsMuscleSplit.put("isMusclesSplit", new TableInfo.Column("isMusclesSplit", "INTEGER", true, 0, null, 1));
        _columnsMuscleSplit.put("uiName", new TableInfo.Column("uiName", "TEXT", false, 0, null, 1));
        _columnsMuscleSplit.put("workoutId", new TableInfo.Column("workoutId", "INTEGER", true, 2, null, 1));
        _columnsMuscleSplit.put("parentExerciseId", new TableInfo.Column("parentExerciseId", "INTEGER", true, 3, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMuscleSplit = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMuscleSplit = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMuscleSplit = new TableInfo("MuscleSplit", _columnsMuscleSplit, _foreignKeysMuscleSplit, _indicesMuscleSplit);
        final TableInfo _existingMuscleSplit = TableInfo.read(_db, "MuscleSplit");
        if (! _infoMuscleSplit.equals(_existingMuscleSplit)) {
          return new RoomOpenHelper.ValidationResult(false, "MuscleSplit(app.shred.android.data.entity.MuscleSplit).\n"
                  + " Expected:\n" + _infoMuscleSplit + "\n"
                  + " Found:\n" + _existingMuscleSplit);
        }
        // The key column here is alternativeExerciseId, the same column name the cross-reference
        // table uses for its second key part.
        final HashMap<String, TableInfo.Column> _columnsAlternateExercise = new HashMap<String, TableInfo.Column>(7);
        _columnsAlternateExercise.put("alternativeExerciseId", new TableInfo.Column("alternativeExerciseId", "INTEGER", true, 1, null, 1));
        _columnsAlternateExercise.put("displayName", new TableInfo.Column("displayName", "TEXT", false, 0, null, 1));
        _columnsAlternateExercise.put("uiDisplayName", new TableInfo.Column("uiDisplayName", "TEXT", false, 0, null, 1));
        _columnsAlternateExercise.put("cover", new TableInfo.Column("cover", "TEXT", false, 0, null, 1));
        _columnsAlternateExercise.put("videoFile", new TableInfo.Column("videoFile", "TEXT", false, 0, null, 1));
        _columnsAlternateExercise.put("equipment", new TableInfo.Column("equipment", "TEXT", false, 0, null, 1));
        _columnsAlternateExercise.put("isBase", new TableInfo.Column("isBase", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAlternateExercise = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAlternateExercise = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAlternateExercise = new TableInfo("AlternateExercise", _columnsAlternateExercise, _foreignKeysAlternateExercise, _indicesAlternateExercise);
        final TableInfo _existingAlternateExercise = TableInfo.read(_db, "AlternateExercise");
        if (! _infoAlternateExercise.equals(_existingAlternateExercise)) {
          return new RoomOpenHelper.ValidationResult(false, "AlternateExercise(app.shred.android.data.entity.AlternateExercise).\n"
                  + " Expected:\n" + _infoAlternateExercise + "\n"
                  + " Found:\n" + _existingAlternateExercise);
        }
        // workoutId is the one nullable INTEGER in this table (notNull false), matching its CREATE
        // declaration without NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsCircuit = new HashMap<String, TableInfo.Column>(6);
        _columnsCircuit.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsCircuit.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, 1));
        _columnsCircuit.put("restTime", new TableInfo.Column("restTime", "INTEGER", true, 0, null, 1));
        _columnsCircuit.put("restBetweenCircuitsTime", new TableInfo.Column("restBetweenCircuitsTime", "INTEGER", true, 0, null, 1));
        _columnsCircuit.put("setsQuantity", new TableInfo.Column("setsQuantity", "INTEGER", true, 0, null, 1));
        _columnsCircuit.put("workoutId", new TableInfo.Column("workoutId", "INTEGER", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCircuit = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCircuit = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCircuit = new TableInfo("Circuit", _columnsCircuit, _foreignKeysCircuit, _indicesCircuit);
        final TableInfo _existingCircuit = TableInfo.read(_db, "Circuit");
        if (! _infoCircuit.equals(_existingCircuit)) {
          return new RoomOpenHelper.ValidationResult(false, "Circuit(app.shred.android.data.entity.Circuit).\n"
                  + " Expected:\n" + _infoCircuit + "\n"
                  + " Found:\n" + _existingCircuit);
        }
        // parentExerciseId is required but sits at key position 0, because only id forms the key
        // of this table.
        final HashMap<String, TableInfo.Column> _columnsCoachingStep = new HashMap<String, TableInfo.Column>(4);
        _columnsCoachingStep.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsCoachingStep.put("videoTip", new TableInfo.Column("videoTip", "TEXT", false, 0, null, 1));
        _columnsCoachingStep.put("tip", new TableInfo.Column("tip", "TEXT", false, 0, null, 1));
        _columnsCoachingStep.put("parentExerciseId", new TableInfo.Column("parentExerciseId", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCoachingStep = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCoachingStep = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCoachingStep = new TableInfo("CoachingStep", _columnsCoachingStep, _foreignKeysCoachingStep, _indicesCoachingStep);
        final TableInfo _existingCoachingStep = TableInfo.read(_db, "CoachingStep");
        if (! _infoCoachingStep.equals(_existingCoachingStep)) {
          return new RoomOpenHelper.ValidationResult(false, "CoachingStep(app.shred.android.data.entity.CoachingStep).\n"
                  + " Expected:\n" + _infoCoachingStep + "\n"
                  + " Found:\n" + _existingCoachingStep);
        }
        // Key positions 1 and 2 match PRIMARY KEY(id, parentExerciseId). The four flag columns are
        // nullable INTEGERs, unlike the required flags of Workout.
        final HashMap<String, TableInfo.Column> _columnsEquipment = new HashMap<String, TableInfo.Column>(9);
        _columnsEquipment.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsEquipment.put("parentExerciseId", new TableInfo.Column("parentExerciseId", "INTEGER", true, 2, null, 1));
        _columnsEquipment.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsEquipment.put("uiName", new TableInfo.Column("uiName", "TEXT", false, 0, null, 1));
        _columnsEquipment.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, 1));
        _columnsEquipment.put("isExerciseEq", new TableInfo.Column("isExerciseEq", "INTEGER", false, 0, null, 1));
        _columnsEquipment.put("isShredEq", new TableInfo.Column("isShredEq", "INTEGER", false, 0, null, 1));
        _columnsEquipment.put("isCardioEqL", new TableInfo.Column("isCardioEqL", "INTEGER", false, 0, null, 1));
        _columnsEquipment.put("isLongCardioEq", new TableInfo.Column("isLongCardioEq", "INTEGER", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEquipment = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEquipment = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEquipment = new TableInfo("Equipment", _columnsEquipment, _foreignKeysEquipment, _indicesEquipment);
        final TableInfo _existingEquipment = TableInfo.read(_db, "Equipment");
        if (! _infoEquipment.equals(_existingEquipment)) {
          return new RoomOpenHelper.ValidationResult(false, "Equipment(app.shred.android.data.entity.Equipment).\n"
                  + " Expected:\n" + _infoEquipment + "\n"
                  + " Found:\n" + _existingEquipment);
        }
        // parentExerciseId is listed tenth yet has key position 2. The position comes from the
        // PRIMARY KEY clause, not from the order of the columns.
        final HashMap<String, TableInfo.Column> _columnsExercise = new HashMap<String, TableInfo.Column>(11);
        _columnsExercise.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsExercise.put("tips", new TableInfo.Column("tips", "TEXT", false, 0, null, 1));
        _columnsExercise.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, 1));
        _columnsExercise.put("text", new TableInfo.Column("text", "TEXT", false, 0, null, 1));
        _columnsExercise.put("rest", new TableInfo.Column("rest", "INTEGER", true, 0, null, 1));
        _columnsExercise.put("speed", new TableInfo.Column("speed", "INTEGER", false, 0, null, 1));
        _columnsExercise.put("incline", new TableInfo.Column("incline", "INTEGER", false, 0, null, 1));
        _columnsExercise.put("resistance", new TableInfo.Column("resistance", "TEXT", false, 0, null, 1));
        _columnsExercise.put("seated", new TableInfo.Column("seated", "TEXT", false, 0, null, 1));
        _columnsExercise.put("parentExerciseId", new TableInfo.Column("parentExerciseId", "INTEGER", true, 2, null, 1));
        _columnsExercise.put("circuitId", new TableInfo.Column("circuitId", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysExercise = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesExercise = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoExercise = new TableInfo("Exercise", _columnsExercise, _foreignKeysExercise, _indicesExercise);
        final TableInfo _existingExercise = TableInfo.read(_db, "Exercise");
        if (! _infoExercise.equals(_existingExercise)) {
          return new RoomOpenHelper.ValidationResult(false, "Exercise(app.shred.android.data.entity.Exercise).\n"
                  + " Expected:\n" + _infoExercise + "\n"
                  + " Found:\n" + _existingExercise);
        }
        // exerciseId is nullable here, so a set row may exist without a linked exercise.
        final HashMap<String, TableInfo.Column> _columnsExerciseSet = new HashMap<String, TableInfo.Column>(5);
        _columnsExerciseSet.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsExerciseSet.put("number", new TableInfo.Column("number", "INTEGER", true, 0, null, 1));
        _columnsExerciseSet.put("value", new TableInfo.Column("value", "TEXT", false, 0, null, 1));
        _columnsExerciseSet.put("prep", new TableInfo.Column("prep", "INTEGER", true, 0, null, 1));
        _columnsExerciseSet.put("exerciseId", new TableInfo.Column("exerciseId", "INTEGER", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysExerciseSet = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesExerciseSet = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoExerciseSet = new TableInfo("ExerciseSet", _columnsExerciseSet, _foreignKeysExerciseSet, _indicesExerciseSet);
        final TableInfo _existingExerciseSet = TableInfo.read(_db, "ExerciseSet");
        if (! _infoExerciseSet.equals(_existingExerciseSet)) {
          return new RoomOpenHelper.ValidationResult(false, "ExerciseSet(app.shred.android.data.entity.ExerciseSet).\n"
                  + " Expected:\n" + _infoExerciseSet + "\n"
                  + " Found:\n" + _existingExerciseSet);
        }
        // Twelve columns; only id and isUseDefaultRepType are required. isActive is nullable here,
        // while Workout's isActive is required.
        final HashMap<String, TableInfo.Column> _columnsParentExercise = new HashMap<String, TableInfo.Column>(12);
        _columnsParentExercise.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsParentExercise.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsParentExercise.put("displayName", new TableInfo.Column("displayName", "TEXT", false, 0, null, 1));
        _columnsParentExercise.put("uiDisplayName", new TableInfo.Column("uiDisplayName", "TEXT", false, 0, null, 1));
        _columnsParentExercise.put("defaultTip", new TableInfo.Column("defaultTip", "TEXT", false, 0, null, 1));
        _columnsParentExercise.put("isUseDefaultRepType", new TableInfo.Column("isUseDefaultRepType", "INTEGER", true, 0, null, 1));
        _columnsParentExercise.put("cover", new TableInfo.Column("cover", "TEXT", false, 0, null, 1));
        _columnsParentExercise.put("video", new TableInfo.Column("video", "TEXT", false, 0, null, 1));
        _columnsParentExercise.put("videoFile", new TableInfo.Column("videoFile", "TEXT", false, 0, null, 1));
        _columnsParentExercise.put("exerciseId", new TableInfo.Column("exerciseId", "INTEGER", false, 0, null, 1));
        _columnsParentExercise.put("isActive", new TableInfo.Column("isActive", "INTEGER", false, 0, null, 1));
        _columnsParentExercise.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysParentExercise = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesParentExercise = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoParentExercise = new TableInfo("ParentExercise", _columnsParentExercise, _foreignKeysParentExercise, _indicesParentExercise);
        final TableInfo _existingParentExercise = TableInfo.read(_db, "ParentExercise");
        if (! _infoParentExercise.equals(_existingParentExercise)) {
          return new RoomOpenHelper.ValidationResult(false, "ParentExercise(app.shred.android.data.entity.ParentExercise).\n"
                  + " Expected:\n" + _infoParentExercise + "\n"
                  + " Found:\n" + _existingParentExercise);
        }
        // Three flag columns are required INTEGERs, and the remaining text columns may be NULL.
        final HashMap<String, TableInfo.Column> _columnsWorkout = new HashMap<String, TableInfo.Column>(10);
        _columnsWorkout.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsWorkout.put("displayName", new TableInfo.Column("displayName", "TEXT", false, 0, null, 1));
        _columnsWorkout.put("uiDisplayName", new TableInfo.Column("uiDisplayName", "TEXT", false, 0, null, 1));
        _columnsWorkout.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsWorkout.put("isActive", new TableInfo.Column("isActive", "INTEGER", true, 0, null, 1));
        _columnsWorkout.put("isHasPremiumEquipment", new TableInfo.Column("isHasPremiumEquipment", "INTEGER", true, 0, null, 1));
        _columnsWorkout.put("isRecommended", new TableInfo.Column("isRecommended", "INTEGER", true, 0, null, 1));
        _columnsWorkout.put("level", new TableInfo.Column("level", "TEXT", false, 0, null, 1));
        _columnsWorkout.put("workoutType", new TableInfo.Column("workoutType", "TEXT", false, 0, null, 1));
        _columnsWorkout.put("intensity", new TableInfo.Column("intensity", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWorkout = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWorkout = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWorkout = new TableInfo("Workout", _columnsWorkout, _foreignKeysWorkout, _indicesWorkout);
        final TableInfo _existingWorkout = TableInfo.read(_db, "Workout");
        if (! _infoWorkout.equals(_existingWorkout)) {
          return new RoomOpenHelper.ValidationResult(false, "Workout(app.shred.android.data.entity.Workout).\n"
                  + " Expected:\n" + _infoWorkout + "\n"
                  + " Found:\n" + _existingWorkout);
        }
        // trackingType carries notNull true, mirroring its TEXT NOT NULL declaration, and
        // exerciseId alone is the key.
        final HashMap<String, TableInfo.Column> _columnsExerciseTrackingData = new HashMap<String, TableInfo.Column>(2);
        _columnsExerciseTrackingData.put("exerciseId", new TableInfo.Column("exerciseId", "INTEGER", true, 1, null, 1));
        _columnsExerciseTrackingData.put("trackingType", new TableInfo.Column("trackingType", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysExerciseTrackingData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesExerciseTrackingData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoExerciseTrackingData = new TableInfo("ExerciseTrackingData", _columnsExerciseTrackingData, _foreignKeysExerciseTrackingData, _indicesExerciseTrackingData);
        final TableInfo _existingExerciseTrackingData = TableInfo.read(_db, "ExerciseTrackingData");
        if (! _infoExerciseTrackingData.equals(_existingExerciseTrackingData)) {
          return new RoomOpenHelper.ValidationResult(false, "ExerciseTrackingData(app.shred.android.data.entity.ExerciseTrackingData).\n"
                  + " Expected:\n" + _infoExerciseTrackingData + "\n"
                  + " Found:\n" + _existingExerciseTrackingData);
        }
        // value must read back with REAL affinity. A live column stored as INTEGER would fail this
        // comparison.
        final HashMap<String, TableInfo.Column> _columnsExerciseTrackingEntry = new HashMap<String, TableInfo.Column>(7);
        _columnsExerciseTrackingEntry.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsExerciseTrackingEntry.put("trackingDataId", new TableInfo.Column("trackingDataId", "INTEGER", true, 0, null, 1));
        _columnsExerciseTrackingEntry.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, 1));
        _columnsExerciseTrackingEntry.put("value", new TableInfo.Column("value", "REAL", true, 0, null, 1));
        _columnsExerciseTrackingEntry.put("measure", new TableInfo.Column("measure", "TEXT", false, 0, null, 1));
        _columnsExerciseTrackingEntry.put("difficultyPerforming", new TableInfo.Column("difficultyPerforming", "TEXT", false, 0, null, 1));
        _columnsExerciseTrackingEntry.put("reps", new TableInfo.Column("reps", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysExerciseTrackingEntry = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesExerciseTrackingEntry = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoExerciseTrackingEntry = new TableInfo("ExerciseTrackingEntry", _columnsExerciseTrackingEntry, _foreignKeysExerciseTrackingEntry, _indicesExerciseTrackingEntry);
        final TableInfo _existingExerciseTrackingEntry = TableInfo.read(_db, "ExerciseTrackingEntry");
        if (! _infoExerciseTrackingEntry.equals(_existingExerciseTrackingEntry)) {
          return new RoomOpenHelper.ValidationResult(false, "ExerciseTrackingEntry(app.shred.android.data.entity.ExerciseTrackingEntry).\n"
                  + " Expected:\n" + _infoExerciseTrackingEntry + "\n"
                  + " Found:\n" + _existingExerciseTrackingEntry);
        }
        // Same pattern as UserProgress: an AUTOINCREMENT id at key position 1 and two nullable
        // text columns.
        final HashMap<String, TableInfo.Column> _columnsMotivationalQuote = new HashMap<String, TableInfo.Column>(3);
        _columnsMotivationalQuote.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsMotivationalQuote.put("text", new TableInfo.Column("text", "TEXT", false, 0, null, 1));
        _columnsMotivationalQuote.put("author", new TableInfo.Column("author", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMotivationalQuote = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMotivationalQuote = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMotivationalQuote = new TableInfo("MotivationalQuote", _columnsMotivationalQuote, _foreignKeysMotivationalQuote, _indicesMotivationalQuote);
        final TableInfo _existingMotivationalQuote = TableInfo.read(_db, "MotivationalQuote");
        if (! _infoMotivationalQuote.equals(_existingMotivationalQuote)) {
          return new RoomOpenHelper.ValidationResult(false, "MotivationalQuote(app.shred.android.data.entity.MotivationalQuote).\n"
                  + " Expected:\n" + _infoMotivationalQuote + "\n"
                  + " Found:\n" + _existingMotivationalQuote);
        }
        // workoutId alone is the key, and both linked workout ids may be NULL.
        final HashMap<String, TableInfo.Column> _columnsParentWorkout = new HashMap<String, TableInfo.Column>(3);
        _columnsParentWorkout.put("workoutId", new TableInfo.Column("workoutId", "INTEGER", true, 1, null, 1));
        _columnsParentWorkout.put("cardioWorkoutId", new TableInfo.Column("cardioWorkoutId", "INTEGER", false, 0, null, 1));
        _columnsParentWorkout.put("muscleWorkoutId", new TableInfo.Column("muscleWorkoutId", "INTEGER", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysParentWorkout = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesParentWorkout = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoParentWorkout = new TableInfo("ParentWorkout", _columnsParentWorkout, _foreignKeysParentWorkout, _indicesParentWorkout);
        final TableInfo _existingParentWorkout = TableInfo.read(_db, "ParentWorkout");
        if (! _infoParentWorkout.equals(_existingParentWorkout)) {
          return new RoomOpenHelper.ValidationResult(false, "ParentWorkout(app.shred.android.data.entity.ParentWorkout).\n"
                  + " Expected:\n" + _infoParentWorkout + "\n"
                  + " Found:\n" + _existingParentWorkout);
        }
        // Key positions 1 and 2 mirror PRIMARY KEY(workoutId, parentExerciseId). The replacement
        // id and the always flag are required but are not part of the key.
        final HashMap<String, TableInfo.Column> _columnsReplaceExercise = new HashMap<String, TableInfo.Column>(4);
        _columnsReplaceExercise.put("workoutId", new TableInfo.Column("workoutId", "INTEGER", true, 1, null, 1));
        _columnsReplaceExercise.put("parentExerciseId", new TableInfo.Column("parentExerciseId", "INTEGER", true, 2, null, 1));
        _columnsReplaceExercise.put("replaceParentExerciseId", new TableInfo.Column("replaceParentExerciseId", "INTEGER", true, 0, null, 1));
        _columnsReplaceExercise.put("always", new TableInfo.Column("always", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysReplaceExercise = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesReplaceExercise = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoReplaceExercise = new TableInfo("ReplaceExercise", _columnsReplaceExercise, _foreignKeysReplaceExercise, _indicesReplaceExercise);
        final TableInfo _existingReplaceExercise = TableInfo.read(_db, "ReplaceExercise");
        if (! _infoReplaceExercise.equals(_existingReplaceExercise)) {
          return new RoomOpenHelper.ValidationResult(false, "ReplaceExercise(app.shred.android.data.entity.ReplaceExercise).\n"
                  + " Expected:\n" + _infoReplaceExercise + "\n"
                  + " Found:\n" + _existingReplaceExercise);
        }
        // Both columns are in the key, at positions 1 and 2, in the same order as the CREATE
        // statement.
        final HashMap<String, TableInfo.Column> _columnsExerciseAlternativeCrossRef = new HashMap<String, TableInfo.Column>(2);
        _columnsExerciseAlternativeCrossRef.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsExerciseAlternativeCrossRef.put("alternativeExerciseId", new TableInfo.Column("alternativeExerciseId", "INTEGER", true, 2, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysExerciseAlternativeCrossRef = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesExerciseAlternativeCrossRef = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoExerciseAlternativeCrossRef = new TableInfo("ExerciseAlternativeCrossRef", _columnsExerciseAlternativeCrossRef, _foreignKeysExerciseAlternativeCrossRef, _indicesExerciseAlternativeCrossRef);
        final TableInfo _existingExerciseAlternativeCrossRef = TableInfo.read(_db, "ExerciseAlternativeCrossRef");
        if (! _infoExerciseAlternativeCrossRef.equals(_existingExerciseAlternativeCrossRef)) {
          return new RoomOpenHelper.ValidationResult(false, "ExerciseAlternativeCrossRef(app.shred.android.data.entity.ExerciseAlternativeCrossRef).\n"
                  + " Expected:\n" + _infoExerciseAlternativeCrossRef + "\n"
                  + " Found:\n" + _existingExerciseAlternativeCrossRef);
        }
        // Reached only when all 18 tables matched their expected layout.
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      // Nothing is recreated after migration because the schema has no full-text tables or views.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }
    }, "211018be058b22b02a5c2793791b4887", "b7e26a395345f39c5fb7dcd99c0af9ba");
    final Context _context = configuration.context;
    final String _name = configuration.name;
    // Fails early with a clear message instead of deep inside the platform helper.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    // The callback routes create, upgrade and open events from the platform helper into
    // RoomOpenHelper. noBackupDirectory(false) keeps the file in the normal databases directory,
    // and a null name yields an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(_context)
        .name(_name)
        .callback(_openCallback)
        .noBackupDirectory(false)
        .build();
    // The factory from the configuration chooses the SQLite implementation. The file is opened
    // only when a readable or writable database is first requested.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public MotivationalQuoteDao motivationalQuoteDao() {
    // Fast path: once the DAO exists it is returned without locking, which the volatile field
    // makes correct.
    if (quoteDao != null) {
      return quoteDao;
    } else {
      // Locks on the database object itself, a lock shared by every DAO getter, so concurrent
      // first calls wait for each other.
      synchronized(this) {
        // Second check: another thread may have built the DAO while this one waited for the lock,
        // and without this check two instances could be created.
        if(quoteDao == null) {
          quoteDao = new MotivationalQuoteDaoImpl(this);
        }
        return quoteDao;
      }
    }
  }

  @Override
  public ParentWorkoutDao parentWorkoutDao() {
    // Same double-checked pattern: a lock-free read first, then a locked re-check before building.
    if (parentWorkoutDao != null) {
      return parentWorkoutDao;
    } else {
      synchronized(this) {
        // Re-checked under the lock so racing first callers end up sharing one instance.
        if(parentWorkoutDao == null) {
          parentWorkoutDao = new ParentWorkoutDaoImpl(this);
        }
        return parentWorkoutDao;
      }
    }
  }

  @Override
  public UserProgressDao userProgressDao() {
    // Returns the cached DAO when present. Only the first callers take the lock.
    if (userProgressDao != null) {
      return userProgressDao;
    } else {
      synchronized(this) {
        // Builds at most one instance per database object, even when several threads race on the
        // first call.
        if(userProgressDao == null) {
          userProgressDao = new UserProgressDaoImpl(this);
        }
        return userProgressDao;
      }
    }
  }

  /**
   * Same lazy, single-instance pattern. The instance is a RoomExerciseDao stored in workoutDao.
   */
  @Override
  public WorkoutDao workoutDao() {
    if (workoutDao != null) {
      return workoutDao;
    } else {
      // Shares the database-wide lock with the other getters.
      synchronized(this) {
        if(workoutDao == null) {
          workoutDao = new RoomExerciseDao(this);
        }
        return workoutDao;
      }
    }
  }

  @Override
  public WorkoutPathDao workoutPathDao() {
    // Fast path for the cached DAO. The locked branch below runs only until the field is set.
    if (workoutPathDao != null) {
      return workoutPathDao;
    } else {
      synchronized(this) {
        if(workoutPathDao == null) {
          // Checked again under the lock, so the field is assigned only once.
          workoutPathDao = new WorkoutDaoImpl(this);
        }
        return workoutPathDao;
      }
    }
  }
}
