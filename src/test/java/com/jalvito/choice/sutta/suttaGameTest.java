package com.jalvito.choice.sutta;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.Environment;
import java.io.File;
import java.io.FileOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/** The rules the game rests on, through the game that the app builds. */
@RunWith(RobolectricTestRunner.class)
public class suttaGameTest {
    private suttaGame game;
    private Application context;

    @Before
    public void start() {
        context = RuntimeEnvironment.getApplication();
        shadowOf(context).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        Robolectric.buildActivity(sutta.class).setup();
        game = ReflectionHelpers.getField(sutta.mGameView, "game");
        game.game_mission_type = 9; // a mission that never pays a bonus
    }

    private void deal(int player, int card1, int card2) {
        game.game_player_deck[player] = new suttaGame.gameDeck[] {game.new gameDeck(), game.new gameDeck()};
        game.game_player_deck[player][0].set_card(card1);
        game.game_player_deck[player][1].set_card(card2);
    }

    private int order(int card1, int card2) {
        deal(0, card1, card2);
        return game.get_player_order(0);
    }

    @Test
    public void handsRankAsTheirCardsSay() {
        // card c is of month c / 2 + 1; the first card of months 1, 3 and 8 is a bright
        assertEquals(1, order(2, 14));   // months 2 + 8: 망통
        assertEquals(2, order(2, 16));   // 2 + 9: 한끗
        assertEquals(10, order(3, 13));  // 2 + 7: 갑오
        assertEquals(11, order(6, 10));  // 4, 6: 세륙
        assertEquals(12, order(18, 7));  // 10, 4: 장사
        assertEquals(13, order(0, 19));  // 1, 10: 장삥
        assertEquals(14, order(1, 16));  // 1, 9: 구삥
        assertEquals(15, order(0, 6));   // 1, 4: 독사
        assertEquals(16, order(1, 2));   // 1, 2: 알리
        assertEquals(21, order(8, 9));   // a pair of 5: 오땡
        assertEquals(26, order(18, 19)); // a pair of 10: 장땡
        assertEquals(27, order(0, 4));   // brights 1 and 3: 13광땡
        assertEquals(28, order(0, 14));  // 18광땡
        assertEquals(29, order(4, 14));  // 38광땡
        assertEquals(30, order(7, 17));  // 4, 9: 사구
        assertEquals(32, order(4, 12));  // bright 3 and 7: 땡잡이
        assertEquals(33, order(6, 12));  // 4 and 7: 암행어사
        game.game_player_deck[0][1].hide = true;
        assertEquals(0, game.get_player_order(0));
    }

    @Test
    public void specialHandsBeatOnlyTheirTargets() {
        assertTrue(game.is_order_win(10, 5));
        assertFalse(game.is_order_win(5, 5));    // a tie never wins
        assertTrue(game.is_order_win(17, 16));   // the lowest pair beats 알리
        assertTrue(game.is_order_win(30, 16));   // 사구 beats up to 알리
        assertFalse(game.is_order_win(30, 17));  // but not a pair
        assertFalse(game.is_order_win(16, 30));
        assertTrue(game.is_order_win(31, 26));   // 멍텅구리사구 beats up to 장땡
        assertFalse(game.is_order_win(31, 27));  // but not a bright pair
        assertTrue(game.is_order_win(32, 25));   // 땡잡이 catches pairs up to 구땡
        assertFalse(game.is_order_win(32, 26));
        assertFalse(game.is_order_win(25, 32));
        assertFalse(game.is_order_win(32, 5));   // otherwise it is 망통
        assertTrue(game.is_order_win(33, 28));   // 암행어사 catches 13 and 18광땡
        assertFalse(game.is_order_win(33, 29));
        assertTrue(game.is_order_win(33, 1));    // otherwise it is 한끗
        game.game_mission_type = 8;              // the reversed mission: the lower hand wins
        assertTrue(game.is_order_win(5, 10));
        assertFalse(game.is_order_win(32, 25));
    }

    private void table(long money) {
        game.game_init();
        for (int i = 0; i < 4; i++) {
            game.game_user_money[i] = money;
            game.game_die[i] = 0;
            game.game_minuse_money[i] = 0;
        }
        game.game_mode = game.MODE_SINGLE;
        game.game_card_index = 1;
        game.game_bet_turn = 0;
        game.game_bet_base = 10;
        game.game_player_first = 0;
        game.game_bet_check = false;
        game.game_bet_current = 0;
    }

    private long bet(int player, int kind) {
        game.game_bet_user = new long[] {30, 10, 10, 10}; // the previous player raised by 20
        game.game_bet_total = 100;
        game.game_bet_player = player;
        game.game_bet_process(kind);
        return game.game_bet_money;
    }

    @Test
    public void betsPutInWhatTheirKindSays() {
        table(1000);
        game.game_bet_player = 0;
        assertTrue(game.game_can_bet(0, 0));   // the first player may ping
        game.game_bet_player = 1;
        assertFalse(game.game_can_bet(1, 0));  // nobody else
        game.game_bet_current = 400;
        assertTrue(game.game_can_bet(1, 3));   // double needs twice the current bet
        game.game_user_money[1] = 700;
        assertFalse(game.game_can_bet(1, 3));
        game.game_user_money[1] = 1000;
        game.game_bet_turn = game.game_bet_max_turn[0];
        assertFalse(game.game_can_bet(1, 4));  // the last turn of a round allows none
        game.game_bet_turn = 0;
        game.game_user_money[2] = 0;
        assertFalse(game.game_can_bet(1, 4));  // nor does a live player with no money

        table(1000);
        assertEquals(10, bet(1, 0));  // ping: the base
        assertEquals(0, bet(1, 1));   // check
        assertTrue(game.game_bet_check);
        assertEquals(20, bet(1, 2));  // call: what the previous player raised
        assertEquals(60, bet(1, 3));  // double
        assertEquals(80, bet(1, 4));  // half: call, then half the pot with it
        assertEquals(0, bet(1, 5));   // die
        assertEquals(1000 - 10 - 20 - 60 - 80, game.game_user_money[1]);

        table(15);                    // all-in: the call is short by 5
        bet(1, 2);
        assertEquals(0, game.game_user_money[1]);
        assertEquals(5, game.game_minuse_money[1]);

        table(1000);
        deal(1, 2, 14);               // 망통
        game.game_card_index = 2;     // a computer's weak hand dies on the second round's last turn
        assertEquals(5, game.game_vs_bet(game.game_bet_max_turn[1]));
    }

    @Test
    public void aBluetoothBetGoesByTheTypeOfTheSeatWhoseTurnItIs() {
        table(1000);
        game.game_mode = 0;
        game.bluetooth_my_type = 2;
        game.bluetooth_player_type[4] = 4;
        game.game_player_first = 3;        // the first bettor, a computer seat, has died
        game.game_die[3] = 1;
        game.bluetooth_player_type[3] = 9;
        game.bluetooth_player_type[0] = 0; // our seat is a player's: it waits for its bet
        game.game_target_bet = -1;
        game.game_status = 4;
        game.game_bet_init();
        assertEquals(0, game.game_bet_player);
        assertEquals(8, game.game_status);
    }

    /** Deals the four hands of the second card round (two cards each), the fourth died if asked, and settles. */
    private void showdown(boolean fourthDied, int... cards) {
        table(900);
        game.game_card_index = 2;
        game.game_bet_total = 400;
        for (int p = 0; p < 4; p++) deal(p, cards[2 * p], cards[2 * p + 1]);
        game.game_die[3] = fourthDied ? 1 : 0;
        game.game_calc_winner(false);
    }

    @Test
    public void theWinnerTakesThePotAndADrawPaysNobody() {
        showdown(false, 18, 19, 3, 5, 7, 9, 11, 13); // 장땡, 5끗, 갑오, 3끗
        assertEquals(2, game.game_result_type);
        assertEquals(0, game.game_result_winner);
        game.game_result_init();
        assertEquals(1300, game.game_user_money[0]);
        assertEquals(900, game.game_user_money[1]);

        int draws = suttaGame.user_draw;
        showdown(true, 2, 5, 3, 4, 10, 14, 12, 17); // 5끗, 5끗, 4끗, and 6끗 that died
        assertEquals(1, game.game_result_type);     // 나가리: the hand is played again
        assertEquals(draws + 1, suttaGame.user_draw);
        assertEquals(900, game.game_user_money[0]);
        assertEquals(900, game.game_user_money[1]);

        showdown(false, 7, 17, 1, 2, 10, 14, 3, 5); // 사구 over hands up to 알리: played again
        assertEquals(0, game.game_result_type);
    }

    @Test
    public void savedDataComesBackAndTheUpdateMarkPicksTheLayout() {
        suttaGame.user_money = 12345;
        suttaGame.user_win = 7;
        game.user_item[5] = 42;
        game.option_bgm = false;
        game.user_gallery_count = 2;
        game.user_gallery_list_id[1] = 17;
        game.user_gallery_list_state[1] = 2;
        game.user_dealer_list_id[1] = 5;
        game.fullmode = true;
        game.information = true;
        sutta.UserNickName = "저장왕";
        game.game_user_money[game.PLAYER_ME] = 0;
        game.savedata(context);

        suttaGame.user_money = 0;
        suttaGame.user_win = 0;
        game.user_item[5] = 0;
        game.option_bgm = true;
        game.user_gallery_count = 0;
        game.user_gallery_list_id[1] = 0;
        game.user_dealer_list_id[1] = 0;
        game.fullmode = false;
        sutta.UserNickName = "NULL";
        suttaGame.readUpdateMark(context);
        assertTrue(suttaGame.bUpdateMark);
        game.loaddata(context, suttaGame.bUpdateMark);
        assertEquals(12345, suttaGame.user_money);
        assertEquals(7, suttaGame.user_win);
        assertEquals(42, game.user_item[5]);
        assertFalse(game.option_bgm);
        assertEquals(2, game.user_gallery_count);
        assertEquals(17, game.user_gallery_list_id[1]);
        assertEquals(2, game.user_gallery_list_state[1]);
        assertEquals(5, game.user_dealer_list_id[1]);
        assertTrue(game.fullmode);
        assertEquals("저장왕", sutta.UserNickName);

        game.savedata2(context);     // the old layout: money as an int
        suttaGame.readUpdateMark(context);
        assertFalse(suttaGame.bUpdateMark);
        game.loaddata(context, suttaGame.bUpdateMark);
        assertEquals(30000, suttaGame.user_money);
        assertEquals(7, suttaGame.user_win);
        assertEquals("저장왕", sutta.UserNickName);
    }

    @Test
    public void theFreeModeStopsAtFiftyGamesADay() {
        game.main_init();
        game.main_status = 1;
        game.todayCount = 50;
        game.fullmode = false;
        game.main_pointer_press(150, 290); // single play
        ShadowLooper.idleMainLooper();
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().contains("50판"));
        assertEquals(-1, game.main_buttons[8].ani);
        game.fullmode = true;
        game.main_pointer_press(150, 290);
        assertEquals(0, game.main_buttons[8].ani);
    }

    @Test
    public void theGalleryViewerOpensOnItsFirstPicture() {
        game.buy_item_id = 17; // as the shop leaves it
        game.gallery_init();
        game.gallery_pointer_press(240, 150); // the built-in gallery's row
        assertEquals(8, game.gallery_state);
        assertEquals(0, game.buy_item_id);
        game.gallery_pointer_press(30, 690); // previous wraps to the last picture
        assertEquals(9, game.buy_item_id);
    }

    @Test
    public void theTipsCloseButtonGoesBackToTheMenu() {
        game.gametip_init();
        game.main_phase = suttaGame.MAIN_PHASE_GAMETIP;
        game.pointer_press(238, 670);
        assertEquals(suttaGame.MAIN_PHASE_MAIN, game.main_phase_next);
    }

    @Test
    public void aDownloadedArchiveUnpacksIntoItsFolders() throws Exception {
        File dir = new File(Environment.getExternalStorageDirectory(), "sutta/down/7");
        dir.mkdirs();
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(new File(dir, "gal_detail.zip")))) {
            zip.putNextEntry(new ZipEntry("img/"));
            zip.putNextEntry(new ZipEntry("img/0.jpg"));
            zip.write(new byte[] {1, 2, 3});
        }
        ReflectionHelpers.callInstanceMethod(game, "Unzip",
                ClassParameter.from(String.class, "gal_detail.zip"), ClassParameter.from(int.class, 7));
        assertEquals(3, new File(dir, "img/0.jpg").length());
    }

    @Test
    public void moneyReadsInKoreanUnits() {
        assertEquals("1234만5000원", game.money2str(12345));
        assertEquals("123조4567억8901만2000원", game.money2str(123456789012L));
        assertEquals("0원", game.money2str(0));
        assertEquals("000,000,360,000", game.money2str(360, 13));
    }
}
