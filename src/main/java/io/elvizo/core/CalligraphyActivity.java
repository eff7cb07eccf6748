/*
 * Activity base that wraps its base context with CalligraphyContextWrapper, so views inflated by
 * subclasses get the fonts configured through CalligraphyConfig.
 */
package io.elvizo.core;

import android.content.Context;
import android.os.Bundle;
import android.os.PersistableBundle;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class CalligraphyActivity extends android.support.v7.app.AppCompatActivity {
  @Override public void onCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
    super.onCreate(savedInstanceState, persistentState);
  }

  /**
   * The wrap must happen here, as the base context is attached, so that it is in place before any
   * layout is inflated.
   */
  @Override protected void attachBaseContext(Context newBase) {
    super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
  }
}
