/*
 * Results screen shown after a run: it stores a new best score in Prefs, draws the score with a
 * record badge, and hosts a three-tab leaderboard scroll panel. Scores load asynchronously: the
 * Runnable given to submitScore calls loadScores with this screen as the ResultCallback, and
 * onResult turns the returned entries into rows in the panel. selectedTab is the tab last
 * requested and displayedTab the tab last shown; draw highlights only displayedTab. createButtons
 * must run before layoutButtons, which creates the panel used by draw, onResult and touch
 * handling.
 */
package com.veltano.maddiver.screen;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;

import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.games.leaderboard.Leaderboards;
import com.calteto.framework.engine.Game;
import com.calteto.framework.engine.Renderer;
import com.calteto.framework.engine.TouchEvent;
import ads.AdManager;
import com.calteto.engine.social.ScoreEntry;
import com.calteto.framework.ui.components.Button;
import com.calteto.engine.ui.widget.ScoreRow;
import com.calteto.engine.ui.widget.ScrollPanel;
import com.calteto.engine.ui.widget.TextLabel;
import com.calteto.util.Prefs;
import com.calteto.util.ScoreRenderer;
import com.veltano.maddiver.audio.SoundManager;
import com.veltano.maddiver.game.GameAssets;

public class ResultsScreen extends BaseScreen implements
		ResultCallback<Leaderboards.LoadScoresResult> {
	private int score;
	private Button replayButton;
	private Button mainMenuButton;
	private Button leaderboardButton;
	private TextLabel statusText;
	/**
	 * Stays -1 until the first successful result, so at first draw highlights no tab.
	 */
	private int displayedTab;
	/**
	 * Passed to loadScores and copied into displayedTab when a result succeeds; the tab buttons
	 * set it to 0, 1 or 2.
	 */
	private int selectedTab;
	private ScrollPanel leaderboardPanel;
	private Button firstTabButton;
	private Button secondTabButton;
	private Button thirdTabButton;
	/**
	 * Fixed in the constructor; drawScoreBar uses it to add the record icon.
	 */
	private boolean newHighScore;

	public ResultsScreen(int score) {
		this.score = score;
		displayedTab = -1;
		selectedTab = 0;
		// createButtons comes first because layoutButtons adds and measures these buttons and
		// statusText.
		createButtons();
		layoutButtons();
		// Strictly greater than the stored best, so a tie is not a record: best 500 and score 500
		// give no update and no sound.
		newHighScore = score > Prefs.getInt("scores");
		if (newHighScore) {
			Prefs.putInt("scores", score);
			SoundManager.playRecordSound();
		}
		// Reaching 10000 may switch to EndScreen, but only if the game is not rated; the rest
		// of the constructor still runs.
		if (score >= 10000)
			showReviewPrompt();
		setBackground(GameAssets.globalBackground);

		// Submit the score, then load the top entries of the selected tab
		if (Game.getInstance().getClient().isSignedIn()) {
			// The load is deferred into the Runnable, which reads selectedTab when it runs rather
			// than at construction.
			Game.getInstance().getClient().submitScore(new Runnable() {
				@Override
				public void run() {
					Game.getInstance().getClient()
							.loadScores(ResultsScreen.this, selectedTab, 10,
									"YOUR_LEADERBOARD_ID");
				}
			}, score, "YOUR_LEADERBOARD_ID");
		}
		// This name is not one of the two that show a promo in navigate, so it is tracked.
		navigate("onResultsScreen");

	}

	private void drawScoreBar(Renderer renderer, int x, int y) {
		// Total width is the icon, one [1][0] digit bitmap and one [0][0] width per decimal digit;
		// icon 40, [1][0] 20, digit 30 and score 1234 give 180, so drawing starts 90 left of x.
		int realWidth = GameAssets.distanceIcon.getWidth()
				+ GameAssets.resultDigitBitmaps[1][0].getWidth()
				+ String.valueOf(score).length()
				* GameAssets.resultDigitBitmaps[0][0].getWidth();
		x -= realWidth / 2;
		// y moves down one digit height for ScoreRenderer, and the icon subtracts it back so it
		// starts at the original y.
		y += GameAssets.resultDigitBitmaps[0][0].getHeight();

		renderer.drawBitmap(x, y
				- GameAssets.resultDigitBitmaps[0][0].getHeight(),
				GameAssets.distanceIcon.getWidth(),
				GameAssets.distanceIcon.getHeight(), GameAssets.distanceIcon,
				0, 0);
		x += GameAssets.distanceIcon.getWidth();
		// drawScore returns the x after the last digit, so the record icon overlaps the score's
		// end by a fifth of its width.
		x = ScoreRenderer.drawScore(renderer, x, y,
				GameAssets.resultDigitBitmaps, score, true);
		if (newHighScore) {
			renderer.drawBitmap(x - GameAssets.recordIcon.getWidth() / 5, y
					- GameAssets.recordIcon.getHeight() * 7 / 10,
					GameAssets.recordIcon.getWidth(),
					GameAssets.recordIcon.getHeight(), GameAssets.recordIcon,
					0, 0);
		}
	}

	@Override
	public void draw(Renderer renderer) {
		// The score bar is centered over the leaderboard panel rather than the screen.
		int centerX = leaderboardPanel.getX() + leaderboardPanel.getWidth() / 2;
		int y = screenHeight / 28;
		// Save, clip and restore confine the translucent clear to the panel rectangle; without the
		// restore, later drawing would be clipped too.
		int save = renderer.save();
		renderer.clipRect(leaderboardPanel.getX(), leaderboardPanel.getY(),
				leaderboardPanel.getWidth(), leaderboardPanel.getHeight());
		renderer.clear(0x89C6D4E2);
		renderer.restore(save);
		// Order sets layering: panel backdrop, then children, then score bar and the shown tab on
		// top.
		super.draw(renderer);
		drawScoreBar(renderer, centerX, y);
		// The shown tab is drawn once more after super.draw so it sits above the other tabs; -1
		// matches no case and draws nothing extra.
		switch (displayedTab) {
		case 0:
			drawButton(renderer, firstTabButton);
			break;
		case 1:
			drawButton(renderer, secondTabButton);
			break;
		case 2:
			drawButton(renderer, thirdTabButton);
			break;
		}
	}

	private void drawButton(Renderer renderer, Button button) {
		renderer.drawBitmap(button.getX(), button.getY(), button.getWidth(),
				button.getHeight(), button.getBitmap(), 0, 0);
	}

	protected void createButtons() {
		// One paint serves both label variants: bold, centered, scaled by display.scale.
		Paint paint = new Paint();
		paint.setTextSize(32 * display.scale);
		paint.setTypeface(Typeface.DEFAULT_BOLD);
		paint.setColor(0xFF685213);
		paint.setTextAlign(Paint.Align.CENTER);
		// Signed-in players only see a wait message; signed-out players get a clickable wrapping
		// label whose login success repeats the constructor's submit-then-load.
		if (Game.getInstance().getClient().isSignedIn())
			statusText = new TextLabel("Please wait, scores are loading!",
					screenWidth * 7 / 10, paint);
		else {
			statusText = new TextLabel(
					"Tap here to login and share your scores!",
					screenWidth * 7 / 10, paint) {
				@Override
				public void onClick() {
					AdManager.login(new AdManager.LoginCallback() {
						@Override
						public void onLoginResult(boolean success) {
							if (success) {
								statusText
										.setText(
												"Please wait, scores are loading!",
												screenWidth * 7 / 10);
								Game.getInstance().getClient()
										.submitScore(new Runnable() {
											@Override
											public void run() {
												Game.getInstance()
														.getClient()
														.loadScores(
																ResultsScreen.this,
																selectedTab,
																10,
																"YOUR_LEADERBOARD_ID");
											}
										}, score,
												"YOUR_LEADERBOARD_ID");
								// Redraw so the new label text appears at once.
								invalidate();
							}
						}
					});
				}
			};
			statusText.setClickable(true);
			statusText.setWrapped(true);
		}
		// The three tab buttons differ only in the index they store; it is set before submitScore
		// so the Runnable and later onResult see the new tab.
		firstTabButton = new Button(exportTubPaths) {
			@Override
			public void onClick() {
				SoundManager.playClickSound();
				AdManager.login(new AdManager.LoginCallback() {
					@Override
					public void onLoginResult(boolean success) {
						if (success) {
							selectedTab = 0;
							Game.getInstance().getClient()
									.submitScore(new Runnable() {

										@Override
										public void run() {
											Game.getInstance()
													.getClient()
													.loadScores(
															ResultsScreen.this,
															selectedTab,
															10,
															"YOUR_LEADERBOARD_ID");

										}
									}, score, "YOUR_LEADERBOARD_ID");
						}
					}
				});
			}
		};

		secondTabButton = new Button(thisWeekTubPaths) {
			@Override
			public void onClick() {
				SoundManager.playClickSound();
				AdManager.login(new AdManager.LoginCallback() {
					@Override
					public void onLoginResult(boolean success) {
						if (success) {
							selectedTab = 1;
							Game.getInstance().getClient()
									.submitScore(new Runnable() {

										@Override
										public void run() {
											Game.getInstance()
													.getClient()
													.loadScores(
															ResultsScreen.this,
															selectedTab,
															10,
															"YOUR_LEADERBOARD_ID");

										}
									}, score, "YOUR_LEADERBOARD_ID");
						}
					}
				});
			}
		};
		thirdTabButton = new Button(allTimeTubPaths) {
			@Override
			public void onClick() {
				SoundManager.playClickSound();
				AdManager.login(new AdManager.LoginCallback() {
					@Override
					public void onLoginResult(boolean success) {
						if (success) {
							selectedTab = 2;
							Game.getInstance().getClient()
									.submitScore(new Runnable() {

										@Override
										public void run() {
											Game.getInstance()
													.getClient()
													.loadScores(
															ResultsScreen.this,
															selectedTab,
															10,
															"YOUR_LEADERBOARD_ID");

										}
									}, score, "YOUR_LEADERBOARD_ID");
						}
					}
				});
			}
		};

		// Reuses onBackPressed so the button and the back key share one navigation path.
		mainMenuButton = new Button(resultMenuButtonPaths) {
			@Override
			public void onClick() {
				SoundManager.playClickSound();
				onBackPressed();
			}

		};
		replayButton = new Button(playAgainButtonPaths) {
			@Override
			public void onClick() {
				SoundManager.playClickSound();
				// The current screen is cleared before a fresh GameScreen replaces it.
				clearScreen();
				setScreen(new GameScreen());
			}
		};
		// Submits, then opens the client's own leaderboard view; the local panel is untouched.
		leaderboardButton = new Button(worldTopButtonPaths) {

			@Override
			public void onClick() {
				SoundManager.playClickSound();
				AdManager.login(new AdManager.LoginCallback() {
					@Override
					public void onLoginResult(boolean success) {
						if (success) {
							Game.getInstance().getClient()
									.submitScore(new Runnable() {

										@Override
										public void run() {
											Game.getInstance().getClient()
													.showLeaderboards();

										}
									}, score, "YOUR_LEADERBOARD_ID");
						}
					}
				});
			}
		};
	}

	protected void layoutButtons() {
		// Right column at 99% width: leaderboard centered at half height, menu two
		// leaderboard-heights above, replay two below; height 720 and button 80 give centers 360,
		// 200 and 520.
		int x = screenWidth * 99 / 100;
		int y = screenHeight * 50 / 100;
		add(leaderboardButton, x - leaderboardButton.getWidth(), y
				- leaderboardButton.getHeight() / 2);
		y -= leaderboardButton.getHeight() * 20 / 10;
		add(mainMenuButton, x - mainMenuButton.getWidth(),
				y - mainMenuButton.getHeight() / 2);
		y = screenHeight * 50 / 100 + leaderboardButton.getHeight() * 20 / 10;
		add(replayButton, x - replayButton.getWidth(),
				y - replayButton.getHeight() / 2);
		int scrollpanelWidth = screenWidth * 7 / 10;
		int scrollpanelHeight = screenHeight * 55 / 100;
		int y2 = screenHeight * 2 / 10;
		// Tabs sit a third of the panel width apart, starting at a fifteenth of screen width.
		int tubWidth = scrollpanelWidth / 3;
		x = screenWidth / 15;
		add(firstTabButton, x, y2);
		x += tubWidth;
		add(secondTabButton, x, y2);
		x += tubWidth;
		add(thirdTabButton, x, y2);
		leaderboardPanel = new ScrollPanel(scrollpanelWidth, scrollpanelHeight);
		// The panel starts 20% of a tab width left of the first tab, with its top 130% of a tab
		// height below the tab top, leaving a gap of 30% of a tab height.
		x = firstTabButton.getX() - firstTabButton.getWidth() * 2 / 10;
		y2 = firstTabButton.getY() + firstTabButton.getHeight() * 13 / 10;
		add(leaderboardPanel, x, y2);
		// statusText is centered horizontally and placed a third of the way down the panel.
		leaderboardPanel.add(statusText, (leaderboardPanel.getWidth() - statusText.getWidth()) / 2, leaderboardPanel.getHeight() / 3);
	}

	@Override
	public boolean onTouch(TouchEvent event) {
		// The panel gets each touch first, then the screen's own children.
		if (leaderboardPanel != null)
			leaderboardPanel.onTouch(event);
		return super.onTouch(event);
	}

	@Override
	public void onDrag(float amountX, float amountY) {
		super.onDrag(amountX, amountY);
		// Only the vertical drag amount scrolls the panel.
		if (leaderboardPanel != null)
			leaderboardPanel.scroll(amountY);
	}

	@Override
	public boolean onBackPressed() {
		clearScreen();
		setScreen(new MainMenuScreen());
		navigate("onMainMenuFromResultScreen");
		// true reports the back press as handled.
		return true;
	}

	private void buildScoreboard(ScoreEntry[] scoreEntries) {
		// Clearing also removes statusText, so even an empty result leaves the panel blank.
		leaderboardPanel.clear();
		ScoreRow[] rows = new ScoreRow[scoreEntries.length];
		// Rows get an eleventh of the panel height and stack from the top at height * i; a 440
		// panel gives 40 high rows, with row 3 at y 120.
		int height = leaderboardPanel.getHeight() / 11;
		for (int i = 0; i < rows.length; i++) {
			rows[i] = new ScoreRow(scoreEntries[i], leaderboardPanel.getWidth()
					* 97 / 100, height, Color.WHITE, Color.RED,
					0);
			leaderboardPanel.add(rows[i],
					(leaderboardPanel.getWidth() - rows[i].getWidth()) / 2,
					rows[i].getHeight() * i);
		}
		invalidate();
	}

	@Override
	public void onResult(Leaderboards.LoadScoresResult result) {
		// Only when the status code is 0 does anything change. Otherwise displayedTab and the panel
		// keep their earlier state.
		if (result.getStatus().getStatusCode() == 0) {
			// Taken at result time, so the highlighted tab follows the last request that
			// succeeded.
			displayedTab = selectedTab;
			// Values are copied into ScoreEntry objects so the score buffer can be released before
			// the rows are built.
			ScoreEntry[] scoreEntries = new ScoreEntry[result.getScores().getCount()];
			for (int i = 0; i < result.getScores().getCount(); i++) {
				scoreEntries[i] = new ScoreEntry(result.getScores().get(i).getScoreHolderDisplayName(),
						result.getScores().get(i).getDisplayScore(), result.getScores().get(i).getRank());
				scoreEntries[i]
						.setHighlighted(Game.getInstance().getClient()
								.getPlayerId()
								.equals(scoreEntries[i].getName()));
			}
			// After this only the copies are used; the buffer is not read again.
			result.getScores().release();
			buildScoreboard(scoreEntries);
		}

	}

}
