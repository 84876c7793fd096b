/*
 * Registration contract with an email path and a Facebook path; both take the same ten onboarding
 * answers and signal only success or failure through a Completable.
 */
package app.shred.android.logic.settings.contract

import io.reactivex.Completable

interface RegistrationApi {
  fun registerWithEmail(
    firstName: String,
    lastName: String,
    email: String,
    plainPassword: String,
    workoutsNumberInPlanning: Int,
    gender: String,
    skillLevel: String,
    goal: String,
    coachingStyle: String,
    trainingIntensity: String,
    trainingPlan: String,
    trainingComplexity: String,
    trainingType: String,
    homeTrainingType: String
  ): Completable

  /**
   * Takes the Facebook token and id in place of name, email and password.
   */
  fun registerWithFacebook(
    fbAccessToken: String,
    fbId: String,
    workoutsNumberInPlanning: Int,
    gender: String,
    skillLevel: String,
    goal: String,
    coachingStyle: String,
    trainingIntensity: String,
    trainingPlan: String,
    trainingComplexity: String,
    trainingType: String,
    homeTrainingType: String
  ): Completable
}
