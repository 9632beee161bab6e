/*
 * Hosts two alternate home-page fragments inside MainActivity after a login and checks that the
 * stores and products they load from the test backend reach their presenter or their views. host
 * logs the seed user in before MainActivity is built, so the activity starts logged in, then puts
 * the page in place before returning it. Each test polls with TestBackend.await, because the
 * server answers arrive on other threads.
 */
package app.home;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.telvimex.iihuser.Home.MainActivity;
import com.telvimex.iihuser.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.TestBackend;

/** The home pages of other versions, hosted after a login: their stores and their products come from the server. */
@RunWith(RobolectricTestRunner.class)
public class OtherHomePagesTest {

    private static <F extends Fragment> F host(F page) {
        TestBackend.storeUser("13800000001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // commitNow attaches the fragment at once, so its views and presenter exist when host
        // returns. Replacing android.R.id.content puts the page over MainActivity's own layout.
        main.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, page).commitNow();
        return page;
    }

    @Test
    public void homeOfTheDefaultCityListsItsStoresAndACategorysProducts() {
        HomeFragment2 home = host(new HomeFragment2());
        TestBackend.await(() -> home.presenter.getProductList3().size() > 0);
        assertEquals("湘江医院", home.presenter.getStoreList().get(0).getStoreName());
        assertEquals("上门护理", home.presenter.getProductList3().get(0).getProductName());
    }

    @Test
    public void oldHomeShowsTheStoresCatalogueAsPackages() {
        com.telvimex.iihuser.Home.HomeFragment home = host(new com.telvimex.iihuser.Home.HomeFragment());
        TestBackend.await(() -> home.homeResults != null);
        assertEquals("上门服务", home.homeResults.get(0).getCtlgName());
        // The RecyclerView is measured and laid out by hand at 1080x1920, because nothing lays it
        // out in the test. Without this, findViewHolderForAdapterPosition finds no holder to read.
        home.packageRecycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        home.packageRecycler.layout(0, 0, 1080, 1920);
        View card = home.packageRecycler.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("上门护理", ((TextView) card.findViewById(R.id.tvPkgName)).getText().toString());
    }
}
