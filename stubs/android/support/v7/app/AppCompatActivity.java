// Stands in for the old support library's AppCompatActivity (com.android.support:appcompat-v7), which uCrop 2.2.0's
// UCropActivity extends: UCrop.start names that class in the crop Intent, so it must load.
package android.support.v7.app;

public class AppCompatActivity extends androidx.appcompat.app.AppCompatActivity {
}
