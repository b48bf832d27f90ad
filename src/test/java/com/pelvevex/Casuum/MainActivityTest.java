package com.pelvevex.Casuum;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app starts from its launcher entry, MainActivity, whose tiles open the operator screens. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void tilesOpenOperatorScreens() {
        MainActivity main = Screens.launch();
        Screens.follow(main, R.id.zaad, telesom.class);
        assertTrue(main.isFinishing());

        main = Screens.launch();
        Screens.follow(main, R.id.edahab, Somtelj.class);
        assertTrue(main.isFinishing());
    }
}
