/*
 * Screen-scaled integer sizes and two ID tables; the scaled values are computed once, when the
 * interface is first initialized, from ScreenInfo.current.scale, so that must be ready first.
 */
package com.veltano.maddiver.game;

import com.calteto.engine.screen.ScreenInfo;

public interface GameConstants {

    /**
     * The cast truncates: at scale 1.5, 5 * 1.5 = 7.5 becomes 7.
     */
    public static final int scaledFiveUnit =
        (int)(5.0f * ScreenInfo.current.scale);
    public static final int scaledBufferSize =
        (int)(10240.0f * ScreenInfo.current.scale);
    public static final int scaledGravity =
        (int)(3686.0f * ScreenInfo.current.scale);
    public static final int scaledRowHeight =
        (int)(122.0f * ScreenInfo.current.scale);

    public static final String[] achievementIds =
        {"YOUR_PLAY_GAMES_ID_1", "YOUR_PLAY_GAMES_ID_2", "YOUR_PLAY_GAMES_ID_3"};

    public static final String[] leaderboardIds =
        {"YOUR_PLAY_GAMES_ID_4", "YOUR_PLAY_GAMES_ID_5", "YOUR_PLAY_GAMES_ID_6"};
}
