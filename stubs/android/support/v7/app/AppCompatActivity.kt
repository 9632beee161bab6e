// Stands in for the old support library's AppCompatActivity (com.android.support:appcompat-v7), which uCrop 2.2.0's
// UCropActivity extends: UCrop.start names that class in the crop Intent, so it must load. AndroidX's AppCompatActivity
// does the work; the crop screen hands its app bar over as the support library's Toolbar and gets the support ActionBar.
// Kotlin, as javac can't declare that getSupportActionBar() beside AndroidX's, which differs only in its return type.
package android.support.v7.app

import android.support.v7.widget.Toolbar

open class AppCompatActivity : androidx.appcompat.app.AppCompatActivity() {

    fun setSupportActionBar(toolbar: Toolbar?) = super.setSupportActionBar(toolbar)

    @JvmName("getSupportActionBar")
    fun supportActionBarOfSupportLibrary(): ActionBar? = super.getSupportActionBar()?.let { ActionBar(it) }
}
