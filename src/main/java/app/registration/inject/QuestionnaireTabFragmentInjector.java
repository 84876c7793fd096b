/*
 * One-method contract a component implements to inject a QuestionnaireTabFragment.
 */
package app.registration.inject;

import app.shred.android.feature.registration.presentation.QuestionnaireTabFragment;

public interface QuestionnaireTabFragmentInjector {
  void injectQuestionnaireTabFragment(QuestionnaireTabFragment fragment);
}
