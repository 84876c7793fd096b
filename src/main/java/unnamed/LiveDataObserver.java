/*
 * One LiveData Observer for the training screen whose switching_field, fixed at construction,
 * selects which of six handlers runs on each change; $this is the TrainingFragment, cast on every
 * call. Handler 0 hands new WorkoutData to processTrainingData in a coroutine, handlers 1, 3, 4
 * and 5 act on a Resource only when consume() returns non-null, and handler 2 feeds the charts and
 * chooses what the frame shows. Every handler reaches the view model, app settings and view
 * bindings through the fragment.
 */
package unnamed;

import android.os.Bundle;
import android.widget.TextView;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.Observer;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.shred.android.R;
import app.shred.android.data.api.enums.CoachingStyle;
import app.shred.android.model.Gender;
import app.shred.android.model.WorkoutData;
import app.shred.android.ui.main.training.TrainingFragment;

import app.shred.android.databinding.FragmentTrainingV2Binding;
import app.shred.android.ui.main.training.listeners.ProcessTrainingDataCoroutineKt;
import app.shred.android.util.event.Resource;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public final class LiveDataObserver<T> implements Observer<T> {
  public final Object $this;
  public final int switching_field;

  public LiveDataObserver(int switchingField, Object fragment) {
    this.switching_field = switchingField;
    this.$this = fragment;
  }

  @Override
  public final void onChanged(T t) {
    List list = null;
    switch (this.switching_field) {
      case 0:
        WorkoutData data = (WorkoutData) t;
        TrainingFragment fragment = (TrainingFragment) this.$this;
        Objects.requireNonNull(fragment.getViewModel());
        LifecycleOwner viewLifecycleOwner = fragment.getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "viewLifecycleOwner");
        // The coroutine runs in the view lifecycle owner's lifecycleScope, so it is canceled when
        // the fragment's view is destroyed; the lambda ignores its scope and passes data and the
        // continuation straight to processTrainingData.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> ProcessTrainingDataCoroutineKt.processTrainingData(fragment, data, continuation));
        return;
      case 1:
        Resource resource = (Resource) t;
        if (resource != null && resource.consume() != null) {
          // Only Boolean.TRUE refreshes the list; FALSE or null data shows the loading overlay
          // instead.
          if (Intrinsics.areEqual((Boolean) resource.getData(), Boolean.TRUE)) {
            ((TrainingFragment)this.$this).refreshWorkoutList();
          } else {
            ((TrainingFragment)this.$this).showLoadingOverlay();
          }
        }
        return;
      case 2:
        List t2 = (List)t;
        // The recent chart gets the last seven entries, for example indices 3 to 9 of a ten-item
        // list, and the full chart gets the whole list; a null list passes null to both.
        List subList = (t2 != null) ? t2.subList(t2.size() - 7, t2.size()) : list;
        ((TrainingFragment)this.$this).getTrainingChartLayoutBinding().recentChart.setData(subList);
        ((TrainingFragment)this.$this).getTrainingChartLayoutBinding().fullChart.setData(t2);

        Calendar instance = Calendar.getInstance();
        // Fields 11, 12 and 13 are Calendar.HOUR_OF_DAY, MINUTE and SECOND, so the time moves to
        // local midnight today.
        instance.set(11, 0);
        instance.set(12, 0);
        instance.set(13, 0);
        Intrinsics.checkNotNullExpressionValue(instance, "currentDate");
        // Milliseconds are left unchanged, but dividing by 1000 drops them, so nowSeconds is
        // midnight in whole seconds, the same unit lastWorkoutTime is compared in.
        long nowSeconds = instance.getTimeInMillis() / 1000;
        long lastWorkoutTime = ((TrainingFragment)this.$this).getShredAppSettings().getLastWorkoutTime();
        // Example: a last workout seven days before midnight gives elapsed 604800, at least
        // 518400, so inactive is true; five days gives 432000 and false; a time after midnight
        // today gives a negative value and false.
        long elapsed = nowSeconds - lastWorkoutTime;
        // 518400 seconds are six days
        boolean inactive = elapsed >= 0L && elapsed >= 518400;

        FragmentTrainingV2Binding binding3 = ((TrainingFragment) this.$this).getBinding();
        Intrinsics.checkNotNull(binding3);
        // The frame is cleared first because the tip and chart roots are reused across calls, and
        // Android's addView throws if a view still has a parent.
        binding3.frame.removeAllViews();

        // The downtime tip needs six inactive days, at least one completed workout and a stored
        // last workout time; a lastWorkoutTime of 0 would otherwise make elapsed equal midnight
        // itself and always count as inactive.
        if (inactive && ((TrainingFragment) this.$this).getShredAppSettings().getCompletedWorkoutNumber() != 0 && lastWorkoutTime != 0L) {

          ((TrainingFragment)this.$this).getTrainerTipLayoutBinding().titleText.setText(R.string.everyone_has_downtime);

          // POSITIVE uses the plain title mask and every other style, INTENSE included, takes the
          // intense one; both fill in the user name and share the same downtime_tip body.
          if (((TrainingFragment)this.$this).getShredAppSettings().getCoachingStyle() == CoachingStyle.POSITIVE) {

            TrainingFragment tipFragment = (TrainingFragment)this.$this;
            String stringMasked = tipFragment.getString(
                R.string.downtime_tip_title_mask, (Object) tipFragment.getViewModel().getUserName());
            Intrinsics.checkNotNullExpressionValue(stringMasked, "getString(R.string.downt\u2026mask, viewModel.userName)");

            String DOWNTIME = ((TrainingFragment)this.$this).getString(R.string.downtime_tip);
            Intrinsics.checkNotNullExpressionValue(DOWNTIME, "getString(R.string.downtime_tip)");

            tipFragment.setTrainerTipText(stringMasked, DOWNTIME);
          } else {

            TrainingFragment tipFragment = (TrainingFragment)this.$this;
            String stringMasked = tipFragment.getString(
                R.string.downtime_tip_title_mask_intense, (Object) tipFragment.getViewModel().getUserName());

            Intrinsics.checkNotNullExpressionValue(stringMasked, "getString(R.string.downt\u2026ense, viewModel.userName)");

            String DOWNTIME = ((TrainingFragment)this.$this).getString(R.string.downtime_tip);
            Intrinsics.checkNotNullExpressionValue(DOWNTIME, "getString(R.string.downtime_tip)");
            tipFragment.setTrainerTipText(stringMasked, DOWNTIME);
          }

          FragmentTrainingV2Binding binding4 = ((TrainingFragment) this.$this).getBinding();
          Intrinsics.checkNotNull(binding4);
          // Returning here keeps the chart out of the frame while the tip is shown.
          binding4.frame.addView(((TrainingFragment)this.$this).getTrainerTipLayoutBinding().getRoot());
          return;
        }

        // Without the tip, the chart is added only once at least one workout is completed; with
        // none, the frame stays empty.
        if (((TrainingFragment) this.$this).getShredAppSettings().getCompletedWorkoutNumber() != 0) {
          FragmentTrainingV2Binding binding5 = ((TrainingFragment) this.$this).getBinding();
          Intrinsics.checkNotNull(binding5);
          binding5.frame.addView(((TrainingFragment) this.$this).getTrainingChartLayoutBinding().getRoot());
        }
        return;
      case 3:
        Resource resource3 = (Resource) t;
        if (resource3.consume() != null) {
          Integer workoutId = (Integer) resource3.getData();
          if (workoutId != null) {
            int intValue = workoutId.intValue();
            // Advanced mode opens the workout path directly; otherwise the id travels as the int
            // argument workoutId to the beginner overview destination. A null id does nothing.
            if (((TrainingFragment) this.$this).getViewModel().isAdvancedMode()) {
              ((TrainingFragment) this.$this).launchWorkoutPath(intValue, null);
            } else {
              HashMap hashMap = new HashMap();
              hashMap.put("workoutId", intValue);
              NavController controller2 = NavHostFragment.findNavController((TrainingFragment) this.$this);
              Bundle bundle = new Bundle();
              if (hashMap.containsKey("workoutId")) {
                bundle.putInt("workoutId", (Integer) hashMap.get("workoutId"));
              }
              controller2.navigate(R.id.action_nav_training_fragment_to_workoutBeginnerOverviewFragment, bundle, null);
            }
          }
        }
        return;
      case 4:
        Resource resource4 = (Resource)t;
        if (resource4.consume() != null) {
          TrainingFragment trainingFragment = (TrainingFragment)this.$this;
          Intrinsics.checkParameterIsNotNull(trainingFragment, "$this$findNavController");
          NavController controller4 = NavHostFragment.findNavController(trainingFragment);
          Intrinsics.checkExpressionValueIsNotNull(controller4, "NavHostFragment.findNavController(this)");
          // Navigates with an empty Bundle, so the destination receives no arguments.
          controller4.navigate(R.id.action_nav_training_fragment_to_beginnerModeCompletedProgramFragment, new Bundle(), null);
        }
        return;
      case 5:
        Resource resource2 = (Resource) t;
        if (resource2.consume() != null) {
          TextView trainerTip = ((TrainingFragment) this.$this).getPostWorkoutMessageLayoutBinding().trainerTip;
          Intrinsics.checkNotNullExpressionValue(trainerTip, "postWorkoutMessageLayoutBinding.trainerTip");
          trainerTip.setText((CharSequence) resource2.getData());
          // FEMALE selects one trainer image, and any other or null gender gets the other one.
          if (((TrainingFragment) this.$this).getViewModel().getGender() == Gender.FEMALE) {
            ((TrainingFragment) this.$this).getPostWorkoutMessageLayoutBinding().trainerImage.setImageResource(R.drawable.ic_shannon_trainer_round);
          } else {
            ((TrainingFragment) this.$this).getPostWorkoutMessageLayoutBinding().trainerImage.setImageResource(R.drawable.trainer_adam_logo);
          }
        }
        return;
      default:
        // Any other switching_field throws a NullPointerException.
        throw null;
    }
  }
}
