// Stand-in for the Facebook SDK's CallbackManager (see login/LoginManager).
package com.facebook;

import android.content.Intent;

/** Holds the sign-in callback registered on the login manager. */
public interface CallbackManager {
  boolean onActivityResult(int requestCode, int resultCode, Intent data);

  class Factory {
    public static CallbackManager create() {
      return new Holder();
    }
  }

  /** Sign-ins complete without an activity result here, so there is nothing to forward. */
  class Holder implements CallbackManager {
    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
      return false;
    }
  }
}
