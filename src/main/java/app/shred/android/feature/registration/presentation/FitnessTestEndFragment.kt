/*
 * Shows the fitness-test results: a greeting with the cached user's first name, and the three
 * exercise names with their counts from the view model. Once enough data arrives, it also shows a
 * line about other active users and three of their avatars. It starts a background request for
 * user statistics and registers that subscription on the view model's disposables. It also plays a
 * short confetti stream across the top of the screen.
 */
package app.shred.android.feature.registration.presentation

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.shred.android.R
import app.shred.android.databinding.FragmentFitnessTestEndBinding
import app.shred.android.logic.onboarding.endfitnesstest.EndFitnessTestResponseConsumer
import app.shred.android.logic.onboarding.beginnermode.EndFitnessTestViewModel
import app.shred.android.logic.onboarding.endfitnesstest.ErrorConsumer
import app.registration.inject.HiltFitnessTestEndFragmentBase
import app.shred.android.util.loadUrlCircleCrop
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.schedulers.Schedulers
import nl.dionsegijn.konfetti.models.Shape
import nl.dionsegijn.konfetti.models.Size

@AndroidEntryPoint
class FitnessTestEndFragment : HiltFitnessTestEndFragmentBase() {

    private val viewModel: EndFitnessTestViewModel by viewModels()

    /**
     * Valid only between onCreateView and onDestroyView.
     */
    private var binding: FragmentFitnessTestEndBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_fitness_test_end, container, false).also {
            binding = FragmentFitnessTestEndBinding.bind(it)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    @SuppressLint("StringFormatInvalid")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Uses an empty name when no user is cached.
        binding!!.tvFitnessTestEndTitle.text =
            getString(R.string.great_workout_mask, viewModel.userRepository.getCachedUser()?.firstName ?: "")
        // Reads indexes 0 to 2, so testResults must hold at least three pairs, each with a name in
        // first and a count in second.
        viewModel.testResults.let {
            binding!!.tvFirstExercise.text = it[0].first
            binding!!.tvFirstExerciseReps.text = it[0].second.toString()
            binding!!.tvSecondExercise.text = it[1].first
            binding!!.tvSecondExerciseReps.text = it[1].second.toString()
            binding!!.tvThirdExercise.text = it[2].first
            binding!!.tvThirdExerciseReps.text = it[2].second.toString()
        }

        // Both buttons use the same listener class and are told apart only by the first argument:
        // 0 for close, 1 for save.
        binding!!.btnClose.setOnClickListener(unnamed.FitnessTestEndClickListener(0, this))
        binding!!.saveButton.setOnClickListener(unnamed.FitnessTestEndClickListener(1, this))

        viewModel.activeUsers.observe(viewLifecycleOwner) {
            // A missing count is treated as 0. The text and avatars change only when the count is
            // at least 3 and a list is present, so a count of 2 leaves the layout's defaults in
            // place.
            if ((it.count?.toInt() ?: 0) >= 3) {
                it.list?.let { list ->
                    binding!!.tvActiveUsers.text = resources.getString(
                        R.string.user_are_workout,
                        list[0]?.first,
                        list[1]?.first,
                        list[2]?.first,
                        it.count ?: ""
                    )
                    // A null entry is loaded with an empty path after the avatars/ prefix.
                    binding!!.ivAvatar1.loadUrlCircleCrop("avatars/", list[0]?.second ?: "")
                    binding!!.ivAvatar2.loadUrlCircleCrop("avatars/", list[1]?.second ?: "")
                    binding!!.ivAvatar3.loadUrlCircleCrop("avatars/", list[2]?.second ?: "")
                }
            }
        }
        // The request runs on the io scheduler. Success goes to EndFitnessTestResponseConsumer,
        // which is given the view model, and errors go to ErrorConsumer. The disposable belongs to
        // the view model's disposables, not to this view.
        viewModel.run {
            disposables.add(
                userRepository.getUserStats()
                    .subscribeOn(Schedulers.io())
                    .subscribe(EndFitnessTestResponseConsumer(viewModel), ErrorConsumer)
            )
        }
        // If activity is null, the metrics keep their zero defaults and width becomes 0.
        val dm = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getMetrics(dm)
        val width = dm.widthPixels

        val konfettiView = binding!!.confettiView
        // Orange squares are emitted along the top edge, from x 0 to the screen width, in
        // directions between 0 and 180 degrees. They fade out over 4000 ms, and streamFor emits
        // 500 per second for 1000 ms.
        konfettiView.build()
            .addColors(resources.getColor(R.color.exercise_orange, null))
            .setDirection(0.0, 180.0)
            .setSpeed(1f, 7f)
            .setFadeOutEnabled(true)
            .setTimeToLive(4000L)
            .addShapes(Shape.Square)
            .addSizes(Size(12))
            .setPosition(0f, width.toFloat(), 0f, 0f)
            .streamFor(500, 1000L)
    }

}
