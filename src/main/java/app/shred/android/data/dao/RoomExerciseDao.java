package app.shred.android.data.dao;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.google.gson.Gson;
import kotlin.collections.CollectionsKt;

import app.shred.android.data.api.enums.ExerciseSetType;
import app.shred.android.data.api.enums.TrackingType;
import app.shred.android.data.api.enums.TrainingIntensity;
import app.shred.android.data.api.enums.TrainingType;
import app.shred.android.data.api.response.TrackingData;
import app.shred.android.data.api.response.TrackingResponse;
import app.shred.android.data.api.response.WorkoutResponse;
import app.shred.android.data.api.response.v2.WorkoutDetailResponseKtKt;
import app.shred.android.data.entity.ExerciseTrackingDataKtKt;
import app.shred.android.data.entity.AlternateExercise;
import app.shred.android.data.entity.Circuit;
import app.shred.android.data.entity.CoachingStep;
import app.shred.android.data.entity.Equipment;
import app.shred.android.data.entity.Exercise;
import app.shred.android.data.entity.ExerciseAlternativeCrossRef;
import app.shred.android.data.entity.ExerciseSet;
import app.shred.android.data.entity.ExerciseTrackingData;
import app.shred.android.data.entity.ExerciseTrackingEntry;
import app.shred.android.data.entity.ExerciseTrackingSettings;
import app.shred.android.data.entity.ExerciseWithAlternatives;
import app.shred.android.data.entity.MuscleSplit;
import app.shred.android.data.entity.ParentExercise;
import app.shred.android.data.entity.ReplaceExercise;
import app.shred.android.data.entity.Workout;
import app.shred.android.data.entity.WorkoutType;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class RoomExerciseDao implements WorkoutDao {
  /**
   * Database that every adapter, shared statement and query in this class runs against; its
   * beginTransaction and endTransaction calls bracket each write.
   */
  public final RoomDatabase __db;

  /**
   * Writes Workout rows with INSERT OR REPLACE, so a row that clashes with an existing key
   * replaces the old row instead of failing.
   */
  public final EntityInsertionAdapter<Workout> __insertionAdapterOfWorkout;

  public final EntityInsertionAdapter<Circuit> __insertionAdapterOfCircuit;

  public final EntityInsertionAdapter<Exercise> __insertionAdapterOfExercise;

  public final EntityInsertionAdapter<ExerciseSet> __insertionAdapterOfExerciseSet;

  /**
   * Besides the plain columns, this adapter writes the embedded tracking settings into the
   * isActive and type columns.
   */
  public final EntityInsertionAdapter<ParentExercise> __insertionAdapterOfParentExercise;

  public final EntityInsertionAdapter<AlternateExercise> __insertionAdapterOfAlternateExercise;

  /**
   * The one adapter that uses INSERT OR IGNORE: a link row that clashes with a constraint is
   * skipped without error, where every other adapter replaces the old row.
   */
  public final EntityInsertionAdapter<ExerciseAlternativeCrossRef> __insertionAdapterOfExerciseAlternativeCrossRef;

  public final EntityInsertionAdapter<Equipment> __insertionAdapterOfEquipment;

  public final EntityInsertionAdapter<CoachingStep> __insertionAdapterOfCoachingStep;

  public final EntityInsertionAdapter<MuscleSplit> __insertionAdapterOfMuscleSplit;

  /**
   * Its SQL passes the id through nullif(?, 0), so an entry whose id is 0 is inserted with a NULL
   * id and any other id is inserted as given.
   */
  public final EntityInsertionAdapter<ExerciseTrackingEntry> __insertionAdapterOfExerciseTrackingEntry;

  public final EntityInsertionAdapter<ExerciseTrackingData> __insertionAdapterOfExerciseTrackingData;

  public final EntityInsertionAdapter<ReplaceExercise> __insertionAdapterOfReplaceExercise;

  /**
   * Removes the entry rows for one trackingDataId; saveTrackingInfo runs it before writing fresh
   * entries under that id.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteTrackingEntries;

  public final SharedSQLiteStatement __preparedStmtOfDeleteTrackingData;

  /**
   * Runs a DELETE on ReplaceExercise filtered by both workoutId and always; setWorkoutCompleted
   * binds the two values.
   */
  public final SharedSQLiteStatement __preparedStmtOfSetWorkoutCompleted;

  /**
   * Each adapter pairs an SQL string from createQuery() with a binder bind(). The binder must fill
   * every placeholder by its 1-based position in that string's column list, so adding or
   * reordering a column means changing both together.
   */
  public RoomExerciseDao(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfWorkout = new EntityInsertionAdapter<Workout>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `Workout` (`id`,`displayName`,`uiDisplayName`,`name`,`isActive`,`isHasPremiumEquipment`,`isRecommended`,`level`,`workoutType`,`intensity`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Workout value) {
        stmt.bindLong(1, value.getId());
        if (value.getDisplayName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDisplayName());
        }
        if (value.getUiDisplayName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUiDisplayName());
        }
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        // Booleans are stored as integers: true binds 1 and false binds 0, and getWorkoutById2
        // reads any nonzero value back as true.
        final int _tmp = value.isActive() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        final int _tmp_1 = value.isHasPremiumEquipment() ? 1 : 0;
        stmt.bindLong(6, _tmp_1);
        final int _tmp_2 = value.isRecommended() ? 1 : 0;
        stmt.bindLong(7, _tmp_2);
        // A missing level, or a level whose value() is null, is written as the empty string rather
        // than NULL, so this binder never leaves column 8 NULL.
        final TrainingType _tmpLevel = value.getLevel();
        String _tmp_3;
        if (_tmpLevel == null || (_tmp_3 = _tmpLevel.value()) == null) {
          _tmp_3 = "";
        }
        stmt.bindString(8, _tmp_3);
        final String _tmp_4;
        // Workout type and intensity are written as the text from getValue(), and a null text
        // binds NULL; getWorkoutById2 maps the workout type text back through WorkoutType.valueOf.
        _tmp_4 = value.getWorkoutType().getValue();
        if (_tmp_4 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_4);
        }
        final String _tmp_5;
        _tmp_5 = value.getIntensity().getValue();
        if (_tmp_5 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_5);
        }
      }
    };
    this.__insertionAdapterOfCircuit = new EntityInsertionAdapter<Circuit>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `Circuit` (`id`,`type`,`restTime`,`restBetweenCircuitsTime`,`setsQuantity`,`workoutId`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Circuit value) {
        stmt.bindLong(1, value.getId());
        if (value.getType() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getType());
        }
        // Rest times and the set count are primitives and are bound directly; workoutId is a
        // nullable Integer, so a null binds NULL in column 6, and getCircuitsByWorkoutId reads
        // that back as null.
        stmt.bindLong(3, value.getRestTime());
        stmt.bindLong(4, value.getRestBetweenCircuitsTime());
        stmt.bindLong(5, value.getSetsQuantity());
        if (value.getWorkoutId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getWorkoutId());
        }
      }
    };
    this.__insertionAdapterOfExercise = new EntityInsertionAdapter<Exercise>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `Exercise` (`id`,`tips`,`type`,`text`,`rest`,`speed`,`incline`,`resistance`,`seated`,`parentExerciseId`,`circuitId`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Exercise value) {
        stmt.bindLong(1, value.getId());
        if (value.getTips() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTips());
        }
        // The set type is bound from value() with no null branch, unlike the nullable text columns
        // around it.
        final ExerciseSetType _tmpType = value.getType();
        final String _tmp;
        _tmp = _tmpType.value();
        stmt.bindString(3, _tmp);
        if (value.getText() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getText());
        }
        stmt.bindLong(5, value.getRest());
        // Speed and incline are nullable Integers that bind NULL when absent; the readers check
        // isNull, so a NULL comes back as null instead of 0.
        if (value.getSpeed() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getSpeed());
        }
        if (value.getIncline() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getIncline());
        }
        if (value.getResistance() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getResistance());
        }
        if (value.getSeated() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getSeated());
        }
        // Both foreign keys are primitives, so every exercise row carries a parent exercise id and
        // a circuit id; getExercisesByCircuitId, getExerciseInCircuitById and
        // getExerciseInCircuitByParent filter on them.
        stmt.bindLong(10, value.getParentExerciseId());
        stmt.bindLong(11, value.getCircuitId());
      }
    };
    this.__insertionAdapterOfExerciseSet = new EntityInsertionAdapter<ExerciseSet>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `ExerciseSet` (`id`,`number`,`value`,`prep`,`exerciseId`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ExerciseSet value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getNumber());
        if (value.getValue() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getValue());
        }
        // prep is bound as an integer; exerciseId is nullable and binds NULL when absent, and
        // getExerciseSets selects on that column.
        stmt.bindLong(4, value.getPrep());
        if (value.getExerciseId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getExerciseId());
        }
      }
    };
    this.__insertionAdapterOfParentExercise = new EntityInsertionAdapter<ParentExercise>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `ParentExercise` (`id`,`name`,`displayName`,`uiDisplayName`,`defaultTip`,`isUseDefaultRepType`,`cover`,`video`,`videoFile`,`exerciseId`,`isActive`,`type`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ParentExercise value) {
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getDisplayName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDisplayName());
        }
        if (value.getUiDisplayName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUiDisplayName());
        }
        if (value.getDefaultTip() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDefaultTip());
        }
        final int _tmp = value.isUseDefaultRepType() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        if (value.getCover() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCover());
        }
        if (value.getVideo() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getVideo());
        }
        if (value.getVideoFile() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getVideoFile());
        }
        if (value.getExerciseId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getExerciseId());
        }
        // The tracking settings fill two columns, isActive and type. A null settings object leaves
        // both NULL, which is exactly the pair that getParentExerciseById reads as no tracking;
        // otherwise isActive is 1 or 0 and type holds the value() text.
        final ExerciseTrackingSettings _tmpTracking = value.getTracking();
        if (_tmpTracking != null) {
          final int _tmp_1 = _tmpTracking.isActive() ? 1 : 0;
          stmt.bindLong(11, _tmp_1);
          final String _tmp_2;
          _tmp_2 = _tmpTracking.getType().value();
          stmt.bindString(12, _tmp_2);
        } else {
          stmt.bindNull(11);
          stmt.bindNull(12);
        }
      }
    };
    this.__insertionAdapterOfAlternateExercise = new EntityInsertionAdapter<AlternateExercise>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `AlternateExercise` (`alternativeExerciseId`,`displayName`,`uiDisplayName`,`cover`,`videoFile`,`equipment`,`isBase`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AlternateExercise value) {
        // The alternative's own id goes first; the cross-ref rows point at this value from their
        // alternativeExerciseId column.
        stmt.bindLong(1, value.getAlternativeExerciseId());
        if (value.getDisplayName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDisplayName());
        }
        if (value.getUiDisplayName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUiDisplayName());
        }
        if (value.getCover() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCover());
        }
        if (value.getVideoFile() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getVideoFile());
        }
        // The equipment array is stored as one JSON string made by Gson: an array holding "Mat"
        // and "Band" becomes ["Mat","Band"]. Gson writes a null array as the text null, and the
        // relationship loader parses the string back with Gson.
        final String _tmp;
        _tmp = new Gson().toJson(value.getEquipment());
        stmt.bindString(6, _tmp);
        final int _tmp_1 = value.isBase() ? 1 : 0;
        stmt.bindLong(7, _tmp_1);
      }
    };
    this.__insertionAdapterOfExerciseAlternativeCrossRef = new EntityInsertionAdapter<ExerciseAlternativeCrossRef>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `ExerciseAlternativeCrossRef` (`id`,`alternativeExerciseId`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ExerciseAlternativeCrossRef value) {
        // Column id takes the parent exercise id that saveParentExercise passes in, and column 2
        // takes the alternative's id; the relationship query joins on both.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getAlternativeExerciseId());
      }
    };
    this.__insertionAdapterOfEquipment = new EntityInsertionAdapter<Equipment>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `Equipment` (`id`,`parentExerciseId`,`name`,`uiName`,`type`,`isExerciseEq`,`isShredEq`,`isCardioEqL`,`isLongCardioEq`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Equipment value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getParentExerciseId());
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getUiName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUiName());
        }
        if (value.getType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getType());
        }
        // The four flags are nullable Booleans with three stored states: null binds NULL, true
        // binds 1 and false binds 0. getEquipment reverses this, so a NULL comes back as null
        // rather than false.
        final Integer _tmp;
        if (value.isExerciseEq() == null) {
          _tmp = null;
        } else {
          _tmp = value.isExerciseEq() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp);
        }
        final Integer _tmp_1;
        if (value.isShredEq() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.isShredEq() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp_1);
        }
        final Integer _tmp_2;
        if (value.isCardioEqL() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = value.isCardioEqL() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp_2);
        }
        final Integer _tmp_3;
        if (value.isLongCardioEq() == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = value.isLongCardioEq() ? 1 : 0;
        }
        if (_tmp_3 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, _tmp_3);
        }
      }
    };
    this.__insertionAdapterOfCoachingStep = new EntityInsertionAdapter<CoachingStep>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `CoachingStep` (`id`,`videoTip`,`tip`,`parentExerciseId`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CoachingStep value) {
        stmt.bindLong(1, value.getId());
        if (value.getVideoTip() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getVideoTip());
        }
        if (value.getTip() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTip());
        }
        // parentExerciseId is a primitive and is never NULL here; getCoachingSteps selects by it.
        stmt.bindLong(4, value.getParentExerciseId());
      }
    };
    this.__insertionAdapterOfMuscleSplit = new EntityInsertionAdapter<MuscleSplit>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `MuscleSplit` (`id`,`name`,`isBodyWeightSplit`,`isMusclesSplit`,`uiName`,`workoutId`,`parentExerciseId`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MuscleSplit value) {
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        final int _tmp = value.isBodyWeightSplit() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        final int _tmp_1 = value.isMusclesSplit() ? 1 : 0;
        stmt.bindLong(4, _tmp_1);
        if (value.getUiName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getUiName());
        }
        // workoutId and parentExerciseId are both primitives, so a split always stores a value in
        // each. The one table serves workout splits, read by getMuscleSplits, and parent exercise
        // muscle groups, read by getMuscleSplitsByParentExerciseId.
        stmt.bindLong(6, value.getWorkoutId());
        stmt.bindLong(7, value.getParentExerciseId());
      }
    };
    this.__insertionAdapterOfExerciseTrackingEntry = new EntityInsertionAdapter<ExerciseTrackingEntry>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `ExerciseTrackingEntry` (`id`,`trackingDataId`,`date`,`value`,`measure`,`difficultyPerforming`,`reps`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ExerciseTrackingEntry value) {
        // trackingDataId links the entry to its tracking data row; saveTrackingInfo sets it to the
        // id that insertTrackingData returned before each entry is inserted.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getTrackingDataId());
        stmt.bindLong(3, value.getDate());
        // value is bound as a double and date as a long, matching getTrackingEntries, which reads
        // them back with getDouble and getLong.
        stmt.bindDouble(4, value.getValue());
        if (value.getMeasure() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getMeasure());
        }
        if (value.getDifficultyPerforming() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDifficultyPerforming());
        }
        if (value.getReps() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getReps());
        }
      }
    };
    this.__insertionAdapterOfExerciseTrackingData = new EntityInsertionAdapter<ExerciseTrackingData>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `ExerciseTrackingData` (`exerciseId`,`trackingType`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ExerciseTrackingData value) {
        stmt.bindLong(1, value.getExerciseId());
        final String _tmp;
        // trackingType is written from value() with no null branch; getAllTrackingData parses the
        // text back with ExerciseEnumParsers.parseTrackingType.
        _tmp = value.getTrackingType().value();
        stmt.bindString(2, _tmp);
      }
    };
    this.__insertionAdapterOfReplaceExercise = new EntityInsertionAdapter<ReplaceExercise>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `ReplaceExercise` (`workoutId`,`parentExerciseId`,`replaceParentExerciseId`,`always`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ReplaceExercise value) {
        stmt.bindLong(1, value.getWorkoutId());
        stmt.bindLong(2, value.getParentExerciseId());
        stmt.bindLong(3, value.getReplaceParentExerciseId());
        // always binds 1 or 0, the same encoding that setWorkoutCompleted binds when it deletes by
        // this column.
        final int _tmp = value.getAlways() ? 1 : 0;
        stmt.bindLong(4, _tmp);
      }
    };
    // Each SharedSQLiteStatement compiles its SQL once and lends the same statement to callers
    // through acquire() and release(), so every user must release what it acquired.
    this.__preparedStmtOfDeleteTrackingEntries = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ExerciseTrackingEntry WHERE trackingDataId=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteTrackingData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ExerciseTrackingData WHERE exerciseId=?";
        return _query;
      }
    };
    this.__preparedStmtOfSetWorkoutCompleted = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ReplaceExercise WHERE workoutId=? AND always=?";
        return _query;
      }
    };
  }

  @Override
  public Workout getWorkoutById(int id) {
    // Builds the full tree with one query per level: the workout row, its circuits and splits,
    // then for each exercise its sets, parent exercise, alternatives, equipment, coaching and
    // muscle groups. A workout with 2 circuits of 3 exercises each runs 3 + 2 + 6 × 7 = 47
    // queries, because getAlternateExercises takes two queries.
    Workout workout = getWorkoutById2(id);
    workout.setCircuits(getCircuitsByWorkoutId(id));
    workout.setMuscleSplit(getMuscleSplits(id));
    for (Circuit circuit : workout.getCircuits()) {
      circuit.setExercises(getExercisesByCircuitId(circuit.getId()));
      for (Exercise exercise : circuit.getExercises()) {
        exercise.setSets(getExerciseSets(exercise.getId()));
        // The parent exercise is loaded by the id stored on the exercise and read again for each
        // exercise, so two exercises that share a parent get separate ParentExercise objects.
        ParentExercise parentExercise = getParentExerciseById(exercise.getParentExerciseId());
        parentExercise.setAlternateExercises(getAlternateExercises(parentExercise.getId()));
        parentExercise.setEquipment(getEquipment(parentExercise.getId()));
        parentExercise.setCoaching(getCoachingSteps(parentExercise.getId()));
        parentExercise.setMuscleGroups(getMuscleSplitsByParentExerciseId(parentExercise.getId()));
        exercise.setParentExercise(parentExercise);
      }
    }
    return workout;
  }

  @Override
  public List<AlternateExercise> getAlternateExercises(int parentExerciseId) {
    // getExercisesWithAlternatives yields one element for each ParentExercise row with this id,
    // each carrying the alternatives linked through the cross-ref table.
    List<ExerciseWithAlternatives> exercisesWithAlternatives = getExercisesWithAlternatives(parentExerciseId);
    List<AlternateExercise> alternates = new ArrayList<>();
    // For parent 12 linked to alternatives 12, 30 and 31, only 30 and 31 end up in the returned
    // list.
    for (ExerciseWithAlternatives exerciseWithAlternatives : exercisesWithAlternatives) {
      Iterable<AlternateExercise> alternets = exerciseWithAlternatives.getAlternatives();
      List<AlternateExercise> filtered = new ArrayList<>();

      // Skips the exercise itself
      for (AlternateExercise alternative : alternets) {
        if (alternative.getAlternativeExerciseId() != parentExerciseId) {
          filtered.add(alternative);
        }
      }

      // Results from every row are added in cursor order to one flat list; with no matching parent
      // row the list is empty.
      CollectionsKt.addAll(alternates, filtered);
    }
    return alternates;
  }

  @Override
  public HashMap<Integer, ExerciseTrackingData> getExerciseTrackingData() {
    // The result is keyed by exercise id, so a later tracking row for the same exercise id
    // replaces an earlier one in the map.
    HashMap<Integer, ExerciseTrackingData> trackingData = new HashMap<>();
    for (ExerciseTrackingData tracking : getAllTrackingData()) {
      // The exercise id is passed as the trackingDataId to look up, so only entries stored under
      // that value are found.
      List<ExerciseTrackingEntry> entriesAll = getTrackingEntries(tracking.getExerciseId());
      // For REPS, the first entry in cursor order becomes the reps value, and with no entries
      // nothing is set. Types other than REPS and WEIGHT get neither field set but still go into
      // the map.
      if (tracking.getTrackingType() == TrackingType.REPS && entriesAll.size() > 0) {
        tracking.setReps(entriesAll.get(0));
      } else if (tracking.getTrackingType() == TrackingType.WEIGHT) {
        // Keeps the most recent entry for each reps value
        HashMap<String, ExerciseTrackingEntry> rawWeights = new HashMap<>();
        // Entries with null reps are dropped. Trace: ("10", date 100), ("10", date 200), ("8",
        // date 150) and (null, date 300) give {"10" → date 200, "8" → date 150}; on equal dates
        // the entry seen first stays, because the test is strictly less-than.
        for (ExerciseTrackingEntry entry : entriesAll) {
          if (!rawWeights.containsKey(entry.getReps())){
            String reps = entry.getReps();
            if (reps != null) {
              rawWeights.put(reps, entry);
            }
          } else {
            Long dateValue = null;
            if (rawWeights.get(entry.getReps()) != null)
              dateValue = rawWeights.get(entry.getReps()).getDate();
            if (dateValue != null && rawWeights.get(entry.getReps()).getDate() < entry.getDate()) {
              String reps = entry.getReps();
              if (reps != null)
                rawWeights.put(reps, entry);
            }
          }
        }
        tracking.setWeights(rawWeights);
      }
      trackingData.put(tracking.getExerciseId(), tracking);
    }
    return trackingData;
  }

  @Override
  public void saveWorkoutResponse(WorkoutResponse response) {
    // The whole response is written in one transaction: the workout tree, then the tracking data.
    // endTransaction() sits in finally, so it runs even when a write throws, and
    // setTransactionSuccessful() is reached only when every write returns normally.
    __db.beginTransaction();
    try {
      // Each insert helper below opens its own transaction, which nests inside this one. Under
      // Android's nested SQLite transactions nothing is committed before the outer
      // endTransaction(), and an inner transaction that ends without success makes the whole one
      // roll back, so the tree and the tracking data land together or not at all.
      saveWorkoutTree(WorkoutDetailResponseKtKt.toWorkout(response.getWorkout()));
      saveTrackingInfo(response.getTrackingInfo());
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Exercise getExerciseForSet(int circuitId, int parentExerciseId) {
    // Finds an exercise in the circuit whose parentExerciseId matches; with several matches, the
    // order of the SELECT rows decides which one is returned.
    Exercise exercise = getExerciseInCircuitByParent(circuitId, parentExerciseId);
    if (exercise == null) {
      // sneakyThrow never returns. Writing throw before the call lets this branch compile without
      // a return value, and the checked Exception reaches the caller undeclared.
      throw sneakyThrow(new Exception("Exercise not found"));
    } else {
      exercise.setSets(getExerciseSets(exercise.getId()));
      // The parent is loaded by the argument, which equals the exercise's own parentExerciseId
      // because the query filtered on it.
      ParentExercise parentExercise = getParentExerciseById(parentExerciseId);
      // Alternatives, equipment, coaching and muscle groups are attached in the same order that
      // getWorkoutById uses.
      parentExercise.setAlternateExercises(getAlternateExercises(parentExercise.getId()));
      parentExercise.setEquipment(getEquipment(parentExercise.getId()));
      parentExercise.setCoaching(getCoachingSteps(parentExercise.getId()));
      parentExercise.setMuscleGroups(getMuscleSplitsByParentExerciseId(parentExercise.getId()));
      exercise.setParentExercise(parentExercise);
      return exercise;
    }
  }

  @Override
  public Exercise getExerciseByIndex(int circuitId, int index) {
    // The index argument is matched against the exercise id column, not against a list position:
    // getExerciseByIndex(4, 17) returns the exercise with id 17 only if it belongs to circuit 4,
    // and otherwise throws.
    Exercise exercise = getExerciseInCircuitById(circuitId, index);
    if (exercise == null) {
      throw sneakyThrow(new Exception("Exercise not found"));
    } else {
      exercise.setSets(getExerciseSets(exercise.getId()));
      ParentExercise parentExercise = getParentExerciseById(exercise.getParentExerciseId());
      parentExercise.setAlternateExercises(getAlternateExercises(parentExercise.getId()));
      parentExercise.setEquipment(getEquipment(parentExercise.getId()));
      parentExercise.setCoaching(getCoachingSteps(parentExercise.getId()));
      parentExercise.setMuscleGroups(getMuscleSplitsByParentExerciseId(parentExercise.getId()));
      exercise.setParentExercise(parentExercise);
      return exercise;
    }
  }

  public void insertWorkout(final Workout workout) {
    // Each single-row insert follows the same order: assertNotSuspendingTransaction(), then
    // beginTransaction(), the write, setTransactionSuccessful(), and endTransaction() in
    // finally. setTransactionSuccessful() is skipped when the write throws.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // When this is reached from saveWorkoutTree, the begin and end pair nests inside the
      // caller's transaction, so the row is committed only when the outer transaction ends
      // successfully.
      __insertionAdapterOfWorkout.insert(workout);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  public void insertCircuit(final Circuit circuit) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCircuit.insert(circuit);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  public void insertExerciseSet(final ExerciseSet exerciseSet) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfExerciseSet.insert(exerciseSet);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  public void insertMuscleSplit(final MuscleSplit muscleSplit) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMuscleSplit.insert(muscleSplit);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns the value the adapter's insertAndReturnId() produces for this row.
   */
  public long insertTrackingData(final ExerciseTrackingData trackingData) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The id comes from SQLite's insert of this row; saveTrackingInfo uses it both to clear old
      // entries and to stamp the new ones.
      final long _result = __insertionAdapterOfExerciseTrackingData.insertAndReturnId(trackingData);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  public void insertTrackingEntry(final ExerciseTrackingEntry trackingEntry) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfExerciseTrackingEntry.insert(trackingEntry);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  public void deleteTrackingEntries(final int exerciseTrackingDataId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTrackingEntries.acquire();
    // The value is bound before beginTransaction(), so the statement is already filled when
    // execution starts.
    _stmt.bindLong(1, exerciseTrackingDataId);
    __db.beginTransaction();
    try {
      // executeUpdateDelete runs the DELETE; its count of affected rows is not used, so deleting
      // zero rows is not an error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Releases the shared statement
      __preparedStmtOfDeleteTrackingEntries.release(_stmt);
    }
  }

  public void deleteTrackingData(final int id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTrackingData.acquire();
    // Follows the same acquire, bind, transaction and release order as deleteTrackingEntries, with
    // the exercise id as the only argument.
    _stmt.bindLong(1, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Releases the shared statement
      __preparedStmtOfDeleteTrackingData.release(_stmt);
    }
  }

  @Override
  public void setWorkoutCompleted(final int id, final boolean always) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetWorkoutCompleted.acquire();
    _stmt.bindLong(1, id);
    // Deletes the workout's ReplaceExercise rows whose always flag equals the argument:
    // setWorkoutCompleted(7, false) removes workout 7's rows stored with always 0 and keeps those
    // stored with 1.
    final int _tmp = always ? 1 : 0;
    _stmt.bindLong(2, _tmp);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Releases the shared statement
      __preparedStmtOfSetWorkoutCompleted.release(_stmt);
    }
  }

  public List<Circuit> getCircuitsByWorkoutId(final int workoutId) {
    final String _sql = "SELECT * FROM circuit WHERE workoutId=?";
    // RoomSQLiteQuery.acquire lends a pooled query sized for one argument; release() in finally
    // returns it, after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, workoutId);
    __db.assertNotSuspendingTransaction();
    // The query runs immediately; the false and null arguments ask for no cursor copy and pass no
    // cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name before the loop. getColumnIndexOrThrow throws
      // if a column is missing, so a renamed column fails here instead of reading the wrong data.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfRestTime = CursorUtil.getColumnIndexOrThrow(_cursor, "restTime");
      final int _cursorIndexOfRestBetweenCircuitsTime = CursorUtil.getColumnIndexOrThrow(_cursor, "restBetweenCircuitsTime");
      final int _cursorIndexOfSetsQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "setsQuantity");
      final int _cursorIndexOfWorkoutId = CursorUtil.getColumnIndexOrThrow(_cursor, "workoutId");
      // The list is sized to the row count; a workout with no circuits gives an empty list, not
      // null.
      final List<Circuit> _result = new ArrayList<Circuit>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Circuit _item;
        _item = new Circuit();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _item.setType(_tmpType);
        final int _tmpRestTime;
        _tmpRestTime = _cursor.getInt(_cursorIndexOfRestTime);
        _item.setRestTime(_tmpRestTime);
        final int _tmpRestBetweenCircuitsTime;
        _tmpRestBetweenCircuitsTime = _cursor.getInt(_cursorIndexOfRestBetweenCircuitsTime);
        _item.setRestBetweenCircuitsTime(_tmpRestBetweenCircuitsTime);
        final int _tmpSetsQuantity;
        _tmpSetsQuantity = _cursor.getInt(_cursorIndexOfSetsQuantity);
        _item.setSetsQuantity(_tmpSetsQuantity);
        final Integer _tmpWorkoutId;
        // isNull is checked first because getInt on a NULL column would give 0; checking it keeps
        // a NULL workoutId as null.
        if (_cursor.isNull(_cursorIndexOfWorkoutId)) {
          _tmpWorkoutId = null;
        } else {
          _tmpWorkoutId = _cursor.getInt(_cursorIndexOfWorkoutId);
        }
        _item.setWorkoutId(_tmpWorkoutId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<MuscleSplit> getMuscleSplits(final int workoutId) {
    // Selects the splits stored with this workoutId; there is no ORDER BY, so the list follows
    // SQLite's row order.
    final String _sql = "SELECT * FROM MuscleSplit WHERE workoutId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, workoutId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfIsBodyWeightSplit = CursorUtil.getColumnIndexOrThrow(_cursor, "isBodyWeightSplit");
      final int _cursorIndexOfIsMusclesSplit = CursorUtil.getColumnIndexOrThrow(_cursor, "isMusclesSplit");
      final int _cursorIndexOfUiName = CursorUtil.getColumnIndexOrThrow(_cursor, "uiName");
      final int _cursorIndexOfWorkoutId = CursorUtil.getColumnIndexOrThrow(_cursor, "workoutId");
      final int _cursorIndexOfParentExerciseId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentExerciseId");
      final List<MuscleSplit> _result = new ArrayList<MuscleSplit>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final MuscleSplit _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final boolean _tmpIsBodyWeightSplit;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsBodyWeightSplit);
        _tmpIsBodyWeightSplit = _tmp != 0;
        final boolean _tmpIsMusclesSplit;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsMusclesSplit);
        _tmpIsMusclesSplit = _tmp_1 != 0;
        final String _tmpUiName;
        _tmpUiName = _cursor.getString(_cursorIndexOfUiName);
        final int _tmpWorkoutId;
        _tmpWorkoutId = _cursor.getInt(_cursorIndexOfWorkoutId);
        final int _tmpParentExerciseId;
        _tmpParentExerciseId = _cursor.getInt(_cursorIndexOfParentExerciseId);
        // The constructor takes uiName before the two flags, unlike the column order, so the
        // arguments must stay in constructor order.
        _item = new MuscleSplit(_tmpId,_tmpName,_tmpUiName,_tmpIsBodyWeightSplit,_tmpIsMusclesSplit,_tmpWorkoutId,_tmpParentExerciseId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  public List<Exercise> getExercisesByCircuitId(final int circuitId) {
    // Returns every exercise row of the circuit without sets or parent data; getWorkoutById
    // attaches those afterwards.
    final String _sql = "SELECT * FROM exercise WHERE circuitId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, circuitId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTips = CursorUtil.getColumnIndexOrThrow(_cursor, "tips");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
      final int _cursorIndexOfRest = CursorUtil.getColumnIndexOrThrow(_cursor, "rest");
      final int _cursorIndexOfSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "speed");
      final int _cursorIndexOfIncline = CursorUtil.getColumnIndexOrThrow(_cursor, "incline");
      final int _cursorIndexOfResistance = CursorUtil.getColumnIndexOrThrow(_cursor, "resistance");
      final int _cursorIndexOfSeated = CursorUtil.getColumnIndexOrThrow(_cursor, "seated");
      final int _cursorIndexOfParentExerciseId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentExerciseId");
      final int _cursorIndexOfCircuitId = CursorUtil.getColumnIndexOrThrow(_cursor, "circuitId");
      final List<Exercise> _result = new ArrayList<Exercise>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Exercise _item;
        _item = new Exercise();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpTips;
        _tmpTips = _cursor.getString(_cursorIndexOfTips);
        _item.setTips(_tmpTips);
        final ExerciseSetType _tmpType;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfType);
        // The stored text is turned back into an ExerciseSetType by ExerciseEnumParsers. The
        // adapter writes that text with value().
        _tmpType = ExerciseEnumParsers.INSTANCE.parseExerciseSetType(_tmp);
        _item.setType(_tmpType);
        final String _tmpText;
        _tmpText = _cursor.getString(_cursorIndexOfText);
        _item.setText(_tmpText);
        final int _tmpRest;
        _tmpRest = _cursor.getInt(_cursorIndexOfRest);
        _item.setRest(_tmpRest);
        final Integer _tmpSpeed;
        if (_cursor.isNull(_cursorIndexOfSpeed)) {
          _tmpSpeed = null;
        } else {
          _tmpSpeed = _cursor.getInt(_cursorIndexOfSpeed);
        }
        _item.setSpeed(_tmpSpeed);
        final Integer _tmpIncline;
        if (_cursor.isNull(_cursorIndexOfIncline)) {
          _tmpIncline = null;
        } else {
          _tmpIncline = _cursor.getInt(_cursorIndexOfIncline);
        }
        _item.setIncline(_tmpIncline);
        final String _tmpResistance;
        _tmpResistance = _cursor.getString(_cursorIndexOfResistance);
        _item.setResistance(_tmpResistance);
        final String _tmpSeated;
        _tmpSeated = _cursor.getString(_cursorIndexOfSeated);
        _item.setSeated(_tmpSeated);
        final int _tmpParentExerciseId;
        _tmpParentExerciseId = _cursor.getInt(_cursorIndexOfParentExerciseId);
        _item.setParentExerciseId(_tmpParentExerciseId);
        final int _tmpCircuitId;
        _tmpCircuitId = _cursor.getInt(_cursorIndexOfCircuitId);
        _item.setCircuitId(_tmpCircuitId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ReplaceExercise getReplaceExercise(final int id, final int parentExerciseId) {
    // Reads the replacement stored for one parent exercise in one workout; the first matching row
    // wins, and null means that none is stored.
    final String _sql = "SELECT * FROM ReplaceExercise WHERE workoutId=? AND parentExerciseId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    _argIndex = 2;
    _statement.bindLong(_argIndex, parentExerciseId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfWorkoutId = CursorUtil.getColumnIndexOrThrow(_cursor, "workoutId");
      final int _cursorIndexOfParentExerciseId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentExerciseId");
      final int _cursorIndexOfReplaceParentExerciseId = CursorUtil.getColumnIndexOrThrow(_cursor, "replaceParentExerciseId");
      final int _cursorIndexOfAlways = CursorUtil.getColumnIndexOrThrow(_cursor, "always");
      final ReplaceExercise _result;
      if (_cursor.moveToFirst()) {
        final int _tmpWorkoutId;
        _tmpWorkoutId = _cursor.getInt(_cursorIndexOfWorkoutId);
        final int _tmpParentExerciseId;
        _tmpParentExerciseId = _cursor.getInt(_cursorIndexOfParentExerciseId);
        final int _tmpReplaceParentExerciseId;
        _tmpReplaceParentExerciseId = _cursor.getInt(_cursorIndexOfReplaceParentExerciseId);
        final boolean _tmpAlways;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfAlways);
        _tmpAlways = _tmp != 0;
        _result = new ReplaceExercise(_tmpWorkoutId,_tmpParentExerciseId,_tmpReplaceParentExerciseId,_tmpAlways);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insertReplaceExercise(final ReplaceExercise replaceExercise) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // OR REPLACE lets a later choice overwrite an earlier row that clashes on its key, so
      // storing a replacement twice keeps only the newer one.
      __insertionAdapterOfReplaceExercise.insert(replaceExercise);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Exercise getExerciseById(final int id) {
    // A plain lookup by id. It returns null when no row matches and attaches no sets or parent
    // exercise, unlike getExerciseForSet.
    final String _sql = "SELECT * FROM Exercise WHERE id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTips = CursorUtil.getColumnIndexOrThrow(_cursor, "tips");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
      final int _cursorIndexOfRest = CursorUtil.getColumnIndexOrThrow(_cursor, "rest");
      final int _cursorIndexOfSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "speed");
      final int _cursorIndexOfIncline = CursorUtil.getColumnIndexOrThrow(_cursor, "incline");
      final int _cursorIndexOfResistance = CursorUtil.getColumnIndexOrThrow(_cursor, "resistance");
      final int _cursorIndexOfSeated = CursorUtil.getColumnIndexOrThrow(_cursor, "seated");
      final int _cursorIndexOfParentExerciseId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentExerciseId");
      final int _cursorIndexOfCircuitId = CursorUtil.getColumnIndexOrThrow(_cursor, "circuitId");
      final Exercise _result;
      if (_cursor.moveToFirst()) {
        _result = new Exercise();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpTips;
        _tmpTips = _cursor.getString(_cursorIndexOfTips);
        _result.setTips(_tmpTips);
        final ExerciseSetType _tmpType;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfType);
        _tmpType = ExerciseEnumParsers.INSTANCE.parseExerciseSetType(_tmp);
        _result.setType(_tmpType);
        final String _tmpText;
        _tmpText = _cursor.getString(_cursorIndexOfText);
        _result.setText(_tmpText);
        final int _tmpRest;
        _tmpRest = _cursor.getInt(_cursorIndexOfRest);
        _result.setRest(_tmpRest);
        final Integer _tmpSpeed;
        if (_cursor.isNull(_cursorIndexOfSpeed)) {
          _tmpSpeed = null;
        } else {
          _tmpSpeed = _cursor.getInt(_cursorIndexOfSpeed);
        }
        _result.setSpeed(_tmpSpeed);
        final Integer _tmpIncline;
        if (_cursor.isNull(_cursorIndexOfIncline)) {
          _tmpIncline = null;
        } else {
          _tmpIncline = _cursor.getInt(_cursorIndexOfIncline);
        }
        _result.setIncline(_tmpIncline);
        final String _tmpResistance;
        _tmpResistance = _cursor.getString(_cursorIndexOfResistance);
        _result.setResistance(_tmpResistance);
        final String _tmpSeated;
        _tmpSeated = _cursor.getString(_cursorIndexOfSeated);
        _result.setSeated(_tmpSeated);
        final int _tmpParentExerciseId;
        _tmpParentExerciseId = _cursor.getInt(_cursorIndexOfParentExerciseId);
        _result.setParentExerciseId(_tmpParentExerciseId);
        final int _tmpCircuitId;
        _tmpCircuitId = _cursor.getInt(_cursorIndexOfCircuitId);
        _result.setCircuitId(_tmpCircuitId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  public Exercise getExerciseInCircuitById(final int circuitId, final int id) {
    // Both the circuit and the id must match, so an id that belongs to another circuit yields null
    // and leads getExerciseByIndex to throw.
    final String _sql = "SELECT * FROM Exercise WHERE circuitId=? AND id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, circuitId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTips = CursorUtil.getColumnIndexOrThrow(_cursor, "tips");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
      final int _cursorIndexOfRest = CursorUtil.getColumnIndexOrThrow(_cursor, "rest");
      final int _cursorIndexOfSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "speed");
      final int _cursorIndexOfIncline = CursorUtil.getColumnIndexOrThrow(_cursor, "incline");
      final int _cursorIndexOfResistance = CursorUtil.getColumnIndexOrThrow(_cursor, "resistance");
      final int _cursorIndexOfSeated = CursorUtil.getColumnIndexOrThrow(_cursor, "seated");
      final int _cursorIndexOfParentExerciseId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentExerciseId");
      final int _cursorIndexOfCircuitId = CursorUtil.getColumnIndexOrThrow(_cursor, "circuitId");
      final Exercise _result;
      if (_cursor.moveToFirst()) {
        _result = new Exercise();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpTips;
        _tmpTips = _cursor.getString(_cursorIndexOfTips);
        _result.setTips(_tmpTips);
        final ExerciseSetType _tmpType;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfType);
        _tmpType = ExerciseEnumParsers.INSTANCE.parseExerciseSetType(_tmp);
        _result.setType(_tmpType);
        final String _tmpText;
        _tmpText = _cursor.getString(_cursorIndexOfText);
        _result.setText(_tmpText);
        final int _tmpRest;
        _tmpRest = _cursor.getInt(_cursorIndexOfRest);
        _result.setRest(_tmpRest);
        final Integer _tmpSpeed;
        if (_cursor.isNull(_cursorIndexOfSpeed)) {
          _tmpSpeed = null;
        } else {
          _tmpSpeed = _cursor.getInt(_cursorIndexOfSpeed);
        }
        _result.setSpeed(_tmpSpeed);
        final Integer _tmpIncline;
        if (_cursor.isNull(_cursorIndexOfIncline)) {
          _tmpIncline = null;
        } else {
          _tmpIncline = _cursor.getInt(_cursorIndexOfIncline);
        }
        _result.setIncline(_tmpIncline);
        final String _tmpResistance;
        _tmpResistance = _cursor.getString(_cursorIndexOfResistance);
        _result.setResistance(_tmpResistance);
        final String _tmpSeated;
        _tmpSeated = _cursor.getString(_cursorIndexOfSeated);
        _result.setSeated(_tmpSeated);
        final int _tmpParentExerciseId;
        _tmpParentExerciseId = _cursor.getInt(_cursorIndexOfParentExerciseId);
        _result.setParentExerciseId(_tmpParentExerciseId);
        final int _tmpCircuitId;
        _tmpCircuitId = _cursor.getInt(_cursorIndexOfCircuitId);
        _result.setCircuitId(_tmpCircuitId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  public Exercise getExerciseInCircuitByParent(final int circuitId, final int parentExerciseId) {
    // Takes the first row only, so a circuit that holds several exercises with this parent returns
    // just one of them.
    final String _sql = "SELECT * FROM Exercise WHERE circuitId=? AND parentExerciseId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, circuitId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, parentExerciseId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTips = CursorUtil.getColumnIndexOrThrow(_cursor, "tips");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
      final int _cursorIndexOfRest = CursorUtil.getColumnIndexOrThrow(_cursor, "rest");
      final int _cursorIndexOfSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "speed");
      final int _cursorIndexOfIncline = CursorUtil.getColumnIndexOrThrow(_cursor, "incline");
      final int _cursorIndexOfResistance = CursorUtil.getColumnIndexOrThrow(_cursor, "resistance");
      final int _cursorIndexOfSeated = CursorUtil.getColumnIndexOrThrow(_cursor, "seated");
      final int _cursorIndexOfParentExerciseId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentExerciseId");
      final int _cursorIndexOfCircuitId = CursorUtil.getColumnIndexOrThrow(_cursor, "circuitId");
      final Exercise _result;
      if (_cursor.moveToFirst()) {
        _result = new Exercise();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpTips;
        _tmpTips = _cursor.getString(_cursorIndexOfTips);
        _result.setTips(_tmpTips);
        final ExerciseSetType _tmpType;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfType);
        _tmpType = ExerciseEnumParsers.INSTANCE.parseExerciseSetType(_tmp);
        _result.setType(_tmpType);
        final String _tmpText;
        _tmpText = _cursor.getString(_cursorIndexOfText);
        _result.setText(_tmpText);
        final int _tmpRest;
        _tmpRest = _cursor.getInt(_cursorIndexOfRest);
        _result.setRest(_tmpRest);
        final Integer _tmpSpeed;
        if (_cursor.isNull(_cursorIndexOfSpeed)) {
          _tmpSpeed = null;
        } else {
          _tmpSpeed = _cursor.getInt(_cursorIndexOfSpeed);
        }
        _result.setSpeed(_tmpSpeed);
        final Integer _tmpIncline;
        if (_cursor.isNull(_cursorIndexOfIncline)) {
          _tmpIncline = null;
        } else {
          _tmpIncline = _cursor.getInt(_cursorIndexOfIncline);
        }
        _result.setIncline(_tmpIncline);
        final String _tmpResistance;
        _tmpResistance = _cursor.getString(_cursorIndexOfResistance);
        _result.setResistance(_tmpResistance);
        final String _tmpSeated;
        _tmpSeated = _cursor.getString(_cursorIndexOfSeated);
        _result.setSeated(_tmpSeated);
        final int _tmpParentExerciseId;
        _tmpParentExerciseId = _cursor.getInt(_cursorIndexOfParentExerciseId);
        _result.setParentExerciseId(_tmpParentExerciseId);
        final int _tmpCircuitId;
        _tmpCircuitId = _cursor.getInt(_cursorIndexOfCircuitId);
        _result.setCircuitId(_tmpCircuitId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void updateWorkout(final Workout workout) {
    // Uses the same outer-transaction pattern as saveWorkoutResponse, applied to a Workout entity
    // already in memory; the helpers inside saveWorkoutTree make the
    // assertNotSuspendingTransaction() check themselves.
    __db.beginTransaction();
    try {
      saveWorkoutTree(workout);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Writes a workout with everything it holds: its muscle splits, its circuits, their exercises
   * with their sets, and each exercise's parent exercise with its children. Existing rows are
   * replaced. Callers run it inside their transaction.
   */
  private void saveWorkoutTree(final Workout workout) {
    insertWorkout(workout);
    // Null child lists are skipped and an empty list writes nothing. Rows missing from the new
    // tree, such as a circuit dropped from the workout, are not deleted by this walk.
    if (workout.getMuscleSplit() != null) {
      for (MuscleSplit muscleSplit : workout.getMuscleSplit()) {
        insertMuscleSplit(muscleSplit);
      }
    }
    // With no circuits the walk ends here, after the workout row and its muscle splits have been
    // written.
    if (workout.getCircuits() == null) {
      return;
    }
    for (Circuit circuit : workout.getCircuits()) {
      insertCircuit(circuit);
      if (circuit.getExercises() == null) {
        continue;
      }
      for (Exercise exercise : circuit.getExercises()) {
        // Exercises go through updateExercise, the same INSERT OR REPLACE write that is used for
        // single edits.
        updateExercise(exercise);
        if (exercise.getSets() != null) {
          for (ExerciseSet exerciseSet : exercise.getSets()) {
            insertExerciseSet(exerciseSet);
          }
        }
        if (exercise.getParentExercise() != null) {
          // A parent shared by several exercises is written once per exercise, and each write
          // replaces the last one.
          saveParentExercise(exercise.getParentExercise());
        }
      }
    }
  }

  /**
   * Writes a parent exercise with its equipment, coaching steps and muscle groups, and links it to
   * each of its alternatives.
   */
  private void saveParentExercise(final ParentExercise parentExercise) {
    // The parent row is written before its children, then equipment, coaching steps, muscle groups
    // and alternatives in that order.
    insertParentExercise(parentExercise);
    if (parentExercise.getEquipment() != null) {
      for (Equipment equipment : parentExercise.getEquipment()) {
        insertEquipment(equipment);
      }
    }
    if (parentExercise.getCoaching() != null) {
      for (CoachingStep coachingStep : parentExercise.getCoaching()) {
        insertCoachingStep(coachingStep);
      }
    }
    if (parentExercise.getMuscleGroups() != null) {
      for (MuscleSplit muscleSplit : parentExercise.getMuscleGroups()) {
        insertMuscleSplit(muscleSplit);
      }
    }
    if (parentExercise.getAlternateExercises() != null) {
      for (AlternateExercise alternateExercise : parentExercise.getAlternateExercises()) {
        insertAlternateExercise(alternateExercise);
        // The cross-ref stores the parent's id in its id column, so a parent with 3 alternatives
        // gets 3 link rows that all carry that id; a link that clashes with an existing row is
        // ignored.
        insertAlternativeCrossRef(new ExerciseAlternativeCrossRef(parentExercise.getId(),
            alternateExercise.getAlternativeExerciseId()));
      }
    }
  }

  /**
   * Stores the tracking data of each exercise of the response (keyed by exercise id), replacing
   * the entries kept for it before.
   */
  private void saveTrackingInfo(final TrackingResponse trackingInfo) {
    // A missing response or a missing workout map writes nothing and returns early.
    if (trackingInfo == null || trackingInfo.getWorkout() == null) {
      return;
    }
    for (Map.Entry<Integer, TrackingData> entry : trackingInfo.getWorkout().entrySet()) {
      // The map key is the exercise id, and it is handed to the converter together with the
      // tracking data.
      final ExerciseTrackingData trackingData =
          ExerciseTrackingDataKtKt.toExerciseTrackingData(entry.getValue(), entry.getKey());
      // Order matters here: the data row is written first to get its id, the old entries under
      // that id are deleted, and only then are the new reps and weight entries inserted, so
      // earlier entries do not mix with the new ones. The id is narrowed to int for the delete.
      final long trackingDataId = insertTrackingData(trackingData);
      deleteTrackingEntries((int) trackingDataId);
      if (trackingData.getReps() != null) {
        // The entry objects are changed in place to carry the new trackingDataId before each
        // insert.
        trackingData.getReps().setTrackingDataId(trackingDataId);
        insertTrackingEntry(trackingData.getReps());
      }
      if (trackingData.getWeights() != null) {
        for (ExerciseTrackingEntry weight : trackingData.getWeights().values()) {
          weight.setTrackingDataId(trackingDataId);
          insertTrackingEntry(weight);
        }
      }
    }
  }

  @Override
  public void updateExercise(final Exercise exercise) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // INSERT OR REPLACE, so this both creates a new exercise row and overwrites an existing one.
      __insertionAdapterOfExercise.insert(exercise);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  public ParentExercise getParentExerciseById(final int id) {
    final String _sql = "SELECT * FROM ParentExercise WHERE id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
      final int _cursorIndexOfUiDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "uiDisplayName");
      final int _cursorIndexOfDefaultTip = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultTip");
      final int _cursorIndexOfIsUseDefaultRepType = CursorUtil.getColumnIndexOrThrow(_cursor, "isUseDefaultRepType");
      final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
      final int _cursorIndexOfVideo = CursorUtil.getColumnIndexOrThrow(_cursor, "video");
      final int _cursorIndexOfVideoFile = CursorUtil.getColumnIndexOrThrow(_cursor, "videoFile");
      final int _cursorIndexOfExerciseId = CursorUtil.getColumnIndexOrThrow(_cursor, "exerciseId");
      final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final ParentExercise _result;
      if (_cursor.moveToFirst()) {
        final ExerciseTrackingSettings _tmpTracking;
        // The tracking settings are null only when both embedded columns are NULL; if just
        // isActive is NULL, settings are still built and getInt reads that NULL as 0, which
        // becomes false.
        if (_cursor.isNull(_cursorIndexOfIsActive) && _cursor.isNull(_cursorIndexOfType)) {
          _tmpTracking = null;
        } else {
          final boolean _tmpIsActive;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfIsActive);
          _tmpIsActive = _tmp != 0;
          final TrackingType _tmpType;
          final String _tmp_1;
          _tmp_1 = _cursor.getString(_cursorIndexOfType);
          _tmpType = ExerciseEnumParsers.INSTANCE.parseTrackingType(_tmp_1);
          _tmpTracking = new ExerciseTrackingSettings(_tmpIsActive,_tmpType);
        }
        _result = new ParentExercise();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _result.setName(_tmpName);
        final String _tmpDisplayName;
        _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
        _result.setDisplayName(_tmpDisplayName);
        final String _tmpUiDisplayName;
        _tmpUiDisplayName = _cursor.getString(_cursorIndexOfUiDisplayName);
        _result.setUiDisplayName(_tmpUiDisplayName);
        final String _tmpDefaultTip;
        _tmpDefaultTip = _cursor.getString(_cursorIndexOfDefaultTip);
        _result.setDefaultTip(_tmpDefaultTip);
        final boolean _tmpIsUseDefaultRepType;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsUseDefaultRepType);
        _tmpIsUseDefaultRepType = _tmp_2 != 0;
        _result.setUseDefaultRepType(_tmpIsUseDefaultRepType);
        final String _tmpCover;
        _tmpCover = _cursor.getString(_cursorIndexOfCover);
        _result.setCover(_tmpCover);
        final String _tmpVideo;
        _tmpVideo = _cursor.getString(_cursorIndexOfVideo);
        _result.setVideo(_tmpVideo);
        final String _tmpVideoFile;
        _tmpVideoFile = _cursor.getString(_cursorIndexOfVideoFile);
        _result.setVideoFile(_tmpVideoFile);
        final Integer _tmpExerciseId;
        if (_cursor.isNull(_cursorIndexOfExerciseId)) {
          _tmpExerciseId = null;
        } else {
          _tmpExerciseId = _cursor.getInt(_cursorIndexOfExerciseId);
        }
        _result.setExerciseId(_tmpExerciseId);
        _result.setTracking(_tmpTracking);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public long insertParentExercise(final ParentExercise parentExercise) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row id from the insert; saveParentExercise ignores it and uses the entity's
      // own id for the child rows.
      final long _result = __insertionAdapterOfParentExercise.insertAndReturnId(parentExercise);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  public void insertEquipment(final Equipment equipment) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfEquipment.insert(equipment);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  public void insertCoachingStep(final CoachingStep coachingStep) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCoachingStep.insert(coachingStep);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  public void insertAlternateExercise(final AlternateExercise alternateExercise) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAlternateExercise.insert(alternateExercise);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  public void insertAlternativeCrossRef(final ExerciseAlternativeCrossRef alternativeCrossRef) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfExerciseAlternativeCrossRef.insert(alternativeCrossRef);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  public List<ExerciseTrackingData> getAllTrackingData() {
    final String _sql = "SELECT * FROM ExerciseTrackingData";
    // The query takes zero arguments, so nothing is bound before it runs, and it returns every
    // tracking row.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfExerciseId = CursorUtil.getColumnIndexOrThrow(_cursor, "exerciseId");
      final int _cursorIndexOfTrackingType = CursorUtil.getColumnIndexOrThrow(_cursor, "trackingType");
      final List<ExerciseTrackingData> _result = new ArrayList<ExerciseTrackingData>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ExerciseTrackingData _item;
        final int _tmpExerciseId;
        _tmpExerciseId = _cursor.getInt(_cursorIndexOfExerciseId);
        final TrackingType _tmpTrackingType;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfTrackingType);
        // The tracking type text is parsed back with ExerciseEnumParsers; reps and weights are
        // filled later by getExerciseTrackingData.
        _tmpTrackingType = ExerciseEnumParsers.INSTANCE.parseTrackingType(_tmp);
        _item = new ExerciseTrackingData(_tmpExerciseId,_tmpTrackingType);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  public List<ExerciseTrackingEntry> getTrackingEntries(final long trackingDateId) {
    final String _sql = "SELECT * FROM ExerciseTrackingEntry WHERE trackingDataId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The argument is bound as a long against trackingDataId; getExerciseTrackingData passes an
    // exercise id here.
    _statement.bindLong(_argIndex, trackingDateId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTrackingDataId = CursorUtil.getColumnIndexOrThrow(_cursor, "trackingDataId");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfMeasure = CursorUtil.getColumnIndexOrThrow(_cursor, "measure");
      final int _cursorIndexOfDifficultyPerforming = CursorUtil.getColumnIndexOrThrow(_cursor, "difficultyPerforming");
      final int _cursorIndexOfReps = CursorUtil.getColumnIndexOrThrow(_cursor, "reps");
      final List<ExerciseTrackingEntry> _result = new ArrayList<ExerciseTrackingEntry>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ExerciseTrackingEntry _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final long _tmpTrackingDataId;
        _tmpTrackingDataId = _cursor.getLong(_cursorIndexOfTrackingDataId);
        final long _tmpDate;
        _tmpDate = _cursor.getLong(_cursorIndexOfDate);
        final double _tmpValue;
        _tmpValue = _cursor.getDouble(_cursorIndexOfValue);
        final String _tmpMeasure;
        _tmpMeasure = _cursor.getString(_cursorIndexOfMeasure);
        final String _tmpDifficultyPerforming;
        _tmpDifficultyPerforming = _cursor.getString(_cursorIndexOfDifficultyPerforming);
        final String _tmpReps;
        _tmpReps = _cursor.getString(_cursorIndexOfReps);
        _item = new ExerciseTrackingEntry(_tmpId,_tmpTrackingDataId,_tmpDate,_tmpValue,_tmpMeasure,_tmpDifficultyPerforming,_tmpReps);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  public List<ExerciseSet> getExerciseSets(final int exerciseId) {
    // The lower-case table name exerciseset matches the ExerciseSet table because SQLite treats
    // table names without regard to case.
    final String _sql = "SELECT * FROM exerciseset WHERE exerciseId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, exerciseId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfPrep = CursorUtil.getColumnIndexOrThrow(_cursor, "prep");
      final int _cursorIndexOfExerciseId = CursorUtil.getColumnIndexOrThrow(_cursor, "exerciseId");
      final List<ExerciseSet> _result = new ArrayList<ExerciseSet>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ExerciseSet _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpNumber;
        _tmpNumber = _cursor.getInt(_cursorIndexOfNumber);
        final String _tmpValue;
        _tmpValue = _cursor.getString(_cursorIndexOfValue);
        final int _tmpPrep;
        _tmpPrep = _cursor.getInt(_cursorIndexOfPrep);
        final Integer _tmpExerciseId;
        if (_cursor.isNull(_cursorIndexOfExerciseId)) {
          _tmpExerciseId = null;
        } else {
          _tmpExerciseId = _cursor.getInt(_cursorIndexOfExerciseId);
        }
        // The set is built through its constructor in argument order, not through setters.
        _item = new ExerciseSet(_tmpId,_tmpNumber,_tmpValue,_tmpPrep,_tmpExerciseId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  public List<Equipment> getEquipment(final int parentExerciseId) {
    final String _sql = "SELECT * FROM Equipment WHERE parentExerciseId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, parentExerciseId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfParentExerciseId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentExerciseId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfUiName = CursorUtil.getColumnIndexOrThrow(_cursor, "uiName");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfIsExerciseEq = CursorUtil.getColumnIndexOrThrow(_cursor, "isExerciseEq");
      final int _cursorIndexOfIsShredEq = CursorUtil.getColumnIndexOrThrow(_cursor, "isShredEq");
      final int _cursorIndexOfIsCardioEqL = CursorUtil.getColumnIndexOrThrow(_cursor, "isCardioEqL");
      final int _cursorIndexOfIsLongCardioEq = CursorUtil.getColumnIndexOrThrow(_cursor, "isLongCardioEq");
      final List<Equipment> _result = new ArrayList<Equipment>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Equipment _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpParentExerciseId;
        _tmpParentExerciseId = _cursor.getInt(_cursorIndexOfParentExerciseId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpUiName;
        _tmpUiName = _cursor.getString(_cursorIndexOfUiName);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        final Boolean _tmpIsExerciseEq;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsExerciseEq)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsExerciseEq);
        }
        // Restores the three states the binder writes: NULL becomes null, 0 becomes false and any
        // other value becomes true.
        _tmpIsExerciseEq = _tmp == null ? null : _tmp != 0;
        final Boolean _tmpIsShredEq;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfIsShredEq)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsShredEq);
        }
        _tmpIsShredEq = _tmp_1 == null ? null : _tmp_1 != 0;
        final Boolean _tmpIsCardioEqL;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfIsCardioEqL)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsCardioEqL);
        }
        _tmpIsCardioEqL = _tmp_2 == null ? null : _tmp_2 != 0;
        final Boolean _tmpIsLongCardioEq;
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfIsLongCardioEq)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfIsLongCardioEq);
        }
        _tmpIsLongCardioEq = _tmp_3 == null ? null : _tmp_3 != 0;
        _item = new Equipment(_tmpId,_tmpParentExerciseId,_tmpName,_tmpUiName,_tmpType,_tmpIsExerciseEq,_tmpIsShredEq,_tmpIsCardioEqL,_tmpIsLongCardioEq);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  public List<CoachingStep> getCoachingSteps(final int parentExerciseId) {
    // Returns the coaching steps of one parent exercise in SQLite row order; an unknown id gives
    // an empty list.
    final String _sql = "SELECT * FROM CoachingStep WHERE parentExerciseId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, parentExerciseId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfVideoTip = CursorUtil.getColumnIndexOrThrow(_cursor, "videoTip");
      final int _cursorIndexOfTip = CursorUtil.getColumnIndexOrThrow(_cursor, "tip");
      final int _cursorIndexOfParentExerciseId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentExerciseId");
      final List<CoachingStep> _result = new ArrayList<CoachingStep>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final CoachingStep _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpVideoTip;
        _tmpVideoTip = _cursor.getString(_cursorIndexOfVideoTip);
        final String _tmpTip;
        _tmpTip = _cursor.getString(_cursorIndexOfTip);
        final int _tmpParentExerciseId;
        _tmpParentExerciseId = _cursor.getInt(_cursorIndexOfParentExerciseId);
        _item = new CoachingStep(_tmpId,_tmpVideoTip,_tmpTip,_tmpParentExerciseId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  public List<MuscleSplit> getMuscleSplitsByParentExerciseId(final int parentExerciseId) {
    // Uses the same mapping as getMuscleSplits but filters on parentExerciseId, so it returns the
    // muscle groups stored by saveParentExercise.
    final String _sql = "SELECT * FROM MuscleSplit WHERE parentExerciseId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, parentExerciseId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfIsBodyWeightSplit = CursorUtil.getColumnIndexOrThrow(_cursor, "isBodyWeightSplit");
      final int _cursorIndexOfIsMusclesSplit = CursorUtil.getColumnIndexOrThrow(_cursor, "isMusclesSplit");
      final int _cursorIndexOfUiName = CursorUtil.getColumnIndexOrThrow(_cursor, "uiName");
      final int _cursorIndexOfWorkoutId = CursorUtil.getColumnIndexOrThrow(_cursor, "workoutId");
      final int _cursorIndexOfParentExerciseId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentExerciseId");
      final List<MuscleSplit> _result = new ArrayList<MuscleSplit>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final MuscleSplit _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final boolean _tmpIsBodyWeightSplit;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsBodyWeightSplit);
        _tmpIsBodyWeightSplit = _tmp != 0;
        final boolean _tmpIsMusclesSplit;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsMusclesSplit);
        _tmpIsMusclesSplit = _tmp_1 != 0;
        final String _tmpUiName;
        _tmpUiName = _cursor.getString(_cursorIndexOfUiName);
        final int _tmpWorkoutId;
        _tmpWorkoutId = _cursor.getInt(_cursorIndexOfWorkoutId);
        final int _tmpParentExerciseId;
        _tmpParentExerciseId = _cursor.getInt(_cursorIndexOfParentExerciseId);
        _item = new MuscleSplit(_tmpId,_tmpName,_tmpUiName,_tmpIsBodyWeightSplit,_tmpIsMusclesSplit,_tmpWorkoutId,_tmpParentExerciseId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Reads the parent exercise row together with its linked alternatives. The read sits between the
   * same beginTransaction(), setTransactionSuccessful() and endTransaction() calls the writes use,
   * with setTransactionSuccessful() reached only when reading succeeds.
   */
  public List<ExerciseWithAlternatives> getExercisesWithAlternatives(final int parentExerciseId) {
    final String _sql = "SELECT * FROM ParentExercise WHERE id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, parentExerciseId);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The cursor is read in two passes, and this is the one query in the class that passes true
      // to DBUtil.query.
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
        final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
        final int _cursorIndexOfUiDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "uiDisplayName");
        final int _cursorIndexOfDefaultTip = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultTip");
        final int _cursorIndexOfIsUseDefaultRepType = CursorUtil.getColumnIndexOrThrow(_cursor, "isUseDefaultRepType");
        final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
        final int _cursorIndexOfVideo = CursorUtil.getColumnIndexOrThrow(_cursor, "video");
        final int _cursorIndexOfVideoFile = CursorUtil.getColumnIndexOrThrow(_cursor, "videoFile");
        final int _cursorIndexOfExerciseId = CursorUtil.getColumnIndexOrThrow(_cursor, "exerciseId");
        final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
        final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
        // First pass: one empty list for each distinct parent id, keyed by that id; 10 is only the
        // starting capacity.
        final LongSparseArray<ArrayList<AlternateExercise>> _collectionAlternatives = new LongSparseArray<ArrayList<AlternateExercise>>(10);
        while (_cursor.moveToNext()) {
          final long _tmpKey;
          _tmpKey = _cursor.getLong(_cursorIndexOfId);
          ArrayList<AlternateExercise> _tmpRelation = _collectionAlternatives.get(_tmpKey);
          if (_tmpRelation == null) {
            _tmpRelation = new ArrayList<AlternateExercise>();
            _collectionAlternatives.put(_tmpKey, _tmpRelation);
          }
        }
        // Rewinds to before the first row, so that the second moveToNext loop starts from the
        // first row again.
        _cursor.moveToPosition(-1);
        // Fills the lists in place; the second pass then finds them again by the same key.
        __fetchRelationshipAlternateExerciseAscomAppShredAndroidDataEntityAlternateExercise_1(_collectionAlternatives);
        final List<ExerciseWithAlternatives> _result = new ArrayList<ExerciseWithAlternatives>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final ExerciseWithAlternatives _item;
          final ParentExercise _tmpParentExercise;
          // A row whose columns are all NULL gives a null parent, but the item is still added with
          // its alternatives list.
          if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfDisplayName) && _cursor.isNull(_cursorIndexOfUiDisplayName) && _cursor.isNull(_cursorIndexOfDefaultTip) && _cursor.isNull(_cursorIndexOfIsUseDefaultRepType) && _cursor.isNull(_cursorIndexOfCover) && _cursor.isNull(_cursorIndexOfVideo) && _cursor.isNull(_cursorIndexOfVideoFile) && _cursor.isNull(_cursorIndexOfExerciseId) && _cursor.isNull(_cursorIndexOfIsActive) && _cursor.isNull(_cursorIndexOfType)) {
            _tmpParentExercise = null;
          } else {
            final ExerciseTrackingSettings _tmpTracking;
            if (_cursor.isNull(_cursorIndexOfIsActive) && _cursor.isNull(_cursorIndexOfType)) {
              _tmpTracking = null;
            } else {
              final boolean _tmpIsActive;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfIsActive);
              _tmpIsActive = _tmp != 0;
              final TrackingType _tmpType;
              final String _tmp_1;
              _tmp_1 = _cursor.getString(_cursorIndexOfType);
              _tmpType = ExerciseEnumParsers.INSTANCE.parseTrackingType(_tmp_1);
              _tmpTracking = new ExerciseTrackingSettings(_tmpIsActive,_tmpType);
            }
            _tmpParentExercise = new ParentExercise();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _tmpParentExercise.setId(_tmpId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _tmpParentExercise.setName(_tmpName);
            final String _tmpDisplayName;
            _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
            _tmpParentExercise.setDisplayName(_tmpDisplayName);
            final String _tmpUiDisplayName;
            _tmpUiDisplayName = _cursor.getString(_cursorIndexOfUiDisplayName);
            _tmpParentExercise.setUiDisplayName(_tmpUiDisplayName);
            final String _tmpDefaultTip;
            _tmpDefaultTip = _cursor.getString(_cursorIndexOfDefaultTip);
            _tmpParentExercise.setDefaultTip(_tmpDefaultTip);
            final boolean _tmpIsUseDefaultRepType;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsUseDefaultRepType);
            _tmpIsUseDefaultRepType = _tmp_2 != 0;
            _tmpParentExercise.setUseDefaultRepType(_tmpIsUseDefaultRepType);
            final String _tmpCover;
            _tmpCover = _cursor.getString(_cursorIndexOfCover);
            _tmpParentExercise.setCover(_tmpCover);
            final String _tmpVideo;
            _tmpVideo = _cursor.getString(_cursorIndexOfVideo);
            _tmpParentExercise.setVideo(_tmpVideo);
            final String _tmpVideoFile;
            _tmpVideoFile = _cursor.getString(_cursorIndexOfVideoFile);
            _tmpParentExercise.setVideoFile(_tmpVideoFile);
            final Integer _tmpExerciseId;
            if (_cursor.isNull(_cursorIndexOfExerciseId)) {
              _tmpExerciseId = null;
            } else {
              _tmpExerciseId = _cursor.getInt(_cursorIndexOfExerciseId);
            }
            _tmpParentExercise.setExerciseId(_tmpExerciseId);
            _tmpParentExercise.setTracking(_tmpTracking);
          }
          // getLong on a NULL id gives 0; a key with no list falls back to a fresh empty list, so
          // the alternatives passed on are never null.
          ArrayList<AlternateExercise> _tmpAlternatesCollection = _collectionAlternatives.get(_cursor.getLong(_cursorIndexOfId));
          if (_tmpAlternatesCollection == null) {
            _tmpAlternatesCollection = new ArrayList<AlternateExercise>();
          }
          _item = new ExerciseWithAlternatives(_tmpParentExercise,_tmpAlternatesCollection);
          _result.add(_item);
        }
        // setTransactionSuccessful() is reached only after both passes and the relationship fetch
        // have finished without throwing.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  public Workout getWorkoutById2(final int id) {
    final String _sql = "SELECT * FROM workout WHERE id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
      final int _cursorIndexOfUiDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "uiDisplayName");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
      final int _cursorIndexOfIsHasPremiumEquipment = CursorUtil.getColumnIndexOrThrow(_cursor, "isHasPremiumEquipment");
      final int _cursorIndexOfIsRecommended = CursorUtil.getColumnIndexOrThrow(_cursor, "isRecommended");
      final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
      final int _cursorIndexOfWorkoutType = CursorUtil.getColumnIndexOrThrow(_cursor, "workoutType");
      final int _cursorIndexOfIntensity = CursorUtil.getColumnIndexOrThrow(_cursor, "intensity");
      final Workout _result;
      if (_cursor.moveToFirst()) {
        _result = new Workout();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpDisplayName;
        _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
        _result.setDisplayName(_tmpDisplayName);
        final String _tmpUiDisplayName;
        _tmpUiDisplayName = _cursor.getString(_cursorIndexOfUiDisplayName);
        _result.setUiDisplayName(_tmpUiDisplayName);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _result.setName(_tmpName);
        final boolean _tmpIsActive;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsActive);
        _tmpIsActive = _tmp != 0;
        _result.setActive(_tmpIsActive);
        final boolean _tmpIsHasPremiumEquipment;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsHasPremiumEquipment);
        _tmpIsHasPremiumEquipment = _tmp_1 != 0;
        _result.setHasPremiumEquipment(_tmpIsHasPremiumEquipment);
        final boolean _tmpIsRecommended;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsRecommended);
        _tmpIsRecommended = _tmp_2 != 0;
        _result.setRecommended(_tmpIsRecommended);
        final TrainingType _tmpLevel;
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfLevel);
        // Level and intensity are parsed by their enums' fromString companions; the empty string
        // that the binder writes for a missing level reaches fromString unchanged.
        _tmpLevel = TrainingType.Companion.fromString(_tmp_3);
        _result.setLevel(_tmpLevel);
        final WorkoutType _tmpWorkoutType;
        final String _tmp_4;
        // valueOf throws IllegalArgumentException when no constant matches, so the stored text
        // must equal a constant name after the rewrite: "a b" is looked up as "A_B".
        _tmp_4 = _cursor.getString(_cursorIndexOfWorkoutType);
        // Stored values use spaces where the enum names use underscores
        _tmpWorkoutType = WorkoutType.valueOf(_tmp_4.replace(' ', '_').toUpperCase(Locale.ROOT));
        _result.setWorkoutType(_tmpWorkoutType);
        final TrainingIntensity _tmpIntensity;
        final String _tmp_5;
        _tmp_5 = _cursor.getString(_cursorIndexOfIntensity);
        _tmpIntensity = TrainingIntensity.Companion.fromString(_tmp_5);
        _result.setIntensity(_tmpIntensity);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  public final void __fetchRelationshipAlternateExerciseAscomAppShredAndroidDataEntityAlternateExercise_1(
      final LongSparseArray<ArrayList<AlternateExercise>> _map) {
    // An empty key set runs no query and leaves every list as it was.
    if (_map.isEmpty()) {
      return;
    }
    // Splits large key sets into chunks of 999 query arguments
    if (_map.size() > 999) {
      // With 2500 keys this loop makes three recursive calls, with 999, 999 and 502 keys. The
      // inner maps hold the same list objects as _map, so rows added during those calls land in
      // the caller's lists.
      LongSparseArray<ArrayList<AlternateExercise>> _tmpInnerMap = new LongSparseArray<ArrayList<AlternateExercise>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          __fetchRelationshipAlternateExerciseAscomAppShredAndroidDataEntityAlternateExercise_1(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<AlternateExercise>>(999);
          _tmpIndex = 0;
        }
      }
      // Sends the leftover keys, which number fewer than 999; none remain when the count is an
      // exact multiple of 999.
      if(_tmpIndex > 0) {
        __fetchRelationshipAlternateExerciseAscomAppShredAndroidDataEntityAlternateExercise_1(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("SELECT `AlternateExercise`.`alternativeExerciseId` AS `alternativeExerciseId`,`AlternateExercise`.`displayName` AS `displayName`,`AlternateExercise`.`uiDisplayName` AS `uiDisplayName`,`AlternateExercise`.`cover` AS `cover`,`AlternateExercise`.`videoFile` AS `videoFile`,`AlternateExercise`.`equipment` AS `equipment`,`AlternateExercise`.`isBase` AS `isBase`,_junction.`id` FROM `ExerciseAlternativeCrossRef` AS _junction INNER JOIN `AlternateExercise` ON (_junction.`alternativeExerciseId` = `AlternateExercise`.`alternativeExerciseId`) WHERE _junction.`id` IN (");
    final int _inputSize = _map.size();
    // appendPlaceholders writes one ? for each key, so 3 keys give IN (?,?,?), and the loop below
    // binds the keys at positions 1 to 3 in key order.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    // The junction's id column holds the parent exercise id, so the join returns one row for each
    // stored link, tagged with the parent it belongs to.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // _junction.id
      final int _itemKeyIndex = 7;
      // getColumnIndex returns -1 for a missing column, and each field then takes a default
      // instead: 0, null or false.
      final int _cursorIndexOfAlternativeExerciseId = CursorUtil.getColumnIndex(_cursor, "alternativeExerciseId");
      final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndex(_cursor, "displayName");
      final int _cursorIndexOfUiDisplayName = CursorUtil.getColumnIndex(_cursor, "uiDisplayName");
      final int _cursorIndexOfCover = CursorUtil.getColumnIndex(_cursor, "cover");
      final int _cursorIndexOfVideoFile = CursorUtil.getColumnIndex(_cursor, "videoFile");
      final int _cursorIndexOfEquipment = CursorUtil.getColumnIndex(_cursor, "equipment");
      final int _cursorIndexOfIsBase = CursorUtil.getColumnIndex(_cursor, "isBase");
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        // Position 7 is the eighth selected column, the junction id that follows the seven
        // AlternateExercise columns; it picks which parent's list the row joins.
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        final ArrayList<AlternateExercise> _tmpRelation = _map.get(_tmpKey);
        // A row whose key has no list in the map is skipped.
        if (_tmpRelation != null) {
          final AlternateExercise _item_1;
          final int _tmpAlternativeExerciseId;
          if(_cursorIndexOfAlternativeExerciseId == -1) {
            _tmpAlternativeExerciseId = 0;
          } else {
            _tmpAlternativeExerciseId = _cursor.getInt(_cursorIndexOfAlternativeExerciseId);
          }
          final String _tmpDisplayName;
          if(_cursorIndexOfDisplayName == -1) {
            _tmpDisplayName = null;
          } else {
            _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
          }
          final String _tmpUiDisplayName;
          if(_cursorIndexOfUiDisplayName == -1) {
            _tmpUiDisplayName = null;
          } else {
            _tmpUiDisplayName = _cursor.getString(_cursorIndexOfUiDisplayName);
          }
          final String _tmpCover;
          if(_cursorIndexOfCover == -1) {
            _tmpCover = null;
          } else {
            _tmpCover = _cursor.getString(_cursorIndexOfCover);
          }
          final String _tmpVideoFile;
          if(_cursorIndexOfVideoFile == -1) {
            _tmpVideoFile = null;
          } else {
            _tmpVideoFile = _cursor.getString(_cursorIndexOfVideoFile);
          }
          final String[] _tmpEquipment;
          if(_cursorIndexOfEquipment == -1) {
            _tmpEquipment = null;
          } else {
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfEquipment);
            // StringArrayTypeToken supplies the target type for Gson; the text null, which Gson
            // writes for a null array, parses back to null.
            final Type _type = new StringArrayTypeToken().getType();
            _tmpEquipment = (String[]) new Gson().fromJson(_tmp, _type);
          }
          final boolean _tmpIsBase;
          if(_cursorIndexOfIsBase == -1) {
            _tmpIsBase = false;
          } else {
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsBase);
            _tmpIsBase = _tmp_1 != 0;
          }
          _item_1 = new AlternateExercise(_tmpAlternativeExerciseId,_tmpDisplayName,_tmpUiDisplayName,_tmpCover,_tmpVideoFile,_tmpEquipment,_tmpIsBase);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Throws a checked exception without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is unchecked and erased at run time, so the Throwable, checked or not, is
    // thrown as it is. The RuntimeException return type is never produced; it lets callers write
    // throw sneakyThrow(...).
    throw (T) thrown;
  }
}
