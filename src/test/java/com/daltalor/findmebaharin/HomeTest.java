/*
 * Robolectric tests of MainActivity against the API stub: the slider's images, the 17-tile menu
 * grid and the screens its tiles open. setUp launches the home screen and keeps its grid, which
 * tap() scrolls so that the wanted tile is laid out before it is clicked.
 */
package com.daltalor.findmebaharin;

import static com.daltalor.findmebaharin.TestSupport.launch;
import static com.daltalor.findmebaharin.TestSupport.started;
import static com.daltalor.findmebaharin.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.daltalor.findmebaharin.Activity.MainActivity;
import com.daltalor.findmebaharin.Activity.No_Data;
import com.daltalor.findmebaharin.Categories.Bank.Bank_list;
import com.daltalor.findmebaharin.Categories.Bussiness.Bussiness;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    Activity home;
    RecyclerView grid;

    @Before
    public void setUp() throws Exception {
        TestSupport.useStub();
        home = launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        grid = home.findViewById(R.id.grid_home);
    }

    private void tap(int position) {
        // RecyclerView holds view holders only for laid-out items, so a tile that is off screen,
        // such as 13, has to be scrolled to first, and waitFor runs the looper so that the layout
        // happens.
        grid.scrollToPosition(position);
        waitFor(() -> grid.findViewHolderForAdapterPosition(position) != null);
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** The slider holds the stub's main images and the menu its 17 tiles. */
    @Test
    public void homeShowsSliderAndMenu() {
        ViewPager slider = home.findViewById(R.id.home_slider);
        waitFor(() -> slider.getAdapter() != null);
        assertEquals(2, slider.getAdapter().getCount());
        assertEquals(17, grid.getAdapter().getItemCount());
        TextView first = grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.txt_pr_name);
        assertEquals("Bahrain Today", first.getText().toString());
    }

    @Test
    public void sliderTurnsItsPagesAndWraps() {
        ViewPager slider = home.findViewById(R.id.home_slider);
        // waitFor idles the main looper in 50 ms steps, so the slider's timed page turns advance;
        // reaching page 1 and then page 0 again with two pages shows that it wraps to the start.
        waitFor(() -> slider.getCurrentItem() == 1);
        waitFor(() -> slider.getCurrentItem() == 0);
    }

    @Test
    public void tilesOpenTheirScreens() {
        tap(1);
        started(home, Bussiness.class);
        tap(13);
        started(home, Bank_list.class);
        // Tile 2 leads to No_Data.
        tap(2);
        started(home, No_Data.class);
    }
}
