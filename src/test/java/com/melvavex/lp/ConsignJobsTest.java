/*
 * Drives the consignment and appraisal screens under Robolectric against the test server, which
 * AppTestSupport starts once per class. A seller logs in before each test. Small helpers click a
 * view and drain the main looper, read a TextView's text, and reach list rows once the server has
 * filled them. The tests then check four things: the release form's required-field order, the
 * appraisal price and its hand-off to the consign form, the rendered notices, and the accessory
 * and channel choosers' rules. Each test ends with a final idle so no queued work leaks into the
 * next one.
 */
package com.melvavex.lp;

import static com.melvavex.lp.AppTestSupport.idle;
import static com.melvavex.lp.AppTestSupport.pick;
import static com.melvavex.lp.AppTestSupport.start;
import static com.melvavex.lp.AppTestSupport.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.melvavex.lp.ui.BuyTipsActivity;
import com.melvavex.lp.ui.ChooseChannelActivity;
import com.melvavex.lp.ui.ConsignActivity;
import com.melvavex.lp.ui.ConsignResultActivity;
import com.melvavex.lp.ui.EvaluateAvtivity;
import com.melvavex.lp.ui.QualityTipsActivity;
import com.melvavex.lp.ui.mine.BuyBookActivity;
import com.melvavex.lp.ui.mine.ChooseExtraTwoActivity;
import com.melvavex.ypresources.SysKeys;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.function.Consumer;

import javax.imageio.ImageIO;

/** Consign an item, appraise one and release it, the notices; the form's checks and the choosers' rules. */
@RunWith(RobolectricTestRunner.class)
public class ConsignJobsTest {

    /**
     * Several chooser screens share this list id, so one constant serves the category, quality,
     * crowd, accessory and appraisal choosers.
     */
    private static final int LIST = R.id.choose_item_recycler_view;

    @BeforeClass
    public static void server() {
        AppTestSupport.server();
    }

    @Before
    public void login() {
        AppTestSupport.login(AppTestSupport.SELLER, AppTestSupport.PASSWORD);
    }

    @After
    public void idleAfter() {
        idle();
    }


    /**
     * Returns a Runnable rather than clicking at once, so pick can run the opening click itself.
     * The idle after performClick runs posted tasks and started screens before any assertion.
     */
    private static Runnable click(Activity screen, int id) {
        return () -> {
            screen.findViewById(id).performClick();
            idle();
        };
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }


    /** Row `pos` of a list, once the server's answer has filled it. */
    private static View row(Activity screen, int listId, int pos) {
        // First waits until the adapter has more than pos items, since rows arrive from the server
        // asynchronously.
        RecyclerView list = (RecyclerView) screen.findViewById(listId);
        waitFor(() -> list.getAdapter().getItemCount() > pos);
        // The fixed 1080x6000 measure and layout force a layout pass. Without it,
        // findViewHolderForAdapterPosition finds no bound holder and returns null. The 6000 height
        // keeps the later rows on screen too.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 6000);
        return list.findViewHolderForAdapterPosition(pos).itemView;
    }

    private static Consumer<Activity> tapRow(int listId, int pos) {
        return screen -> row(screen, listId, pos).performClick();
    }

    /**
     * Clicks the row's check box rather than the row itself; the multi-select screens toggle
     * selection through that box.
     */
    private static void tick(Activity screen, int listId, int pos) {
        row(screen, listId, pos).findViewById(R.id.item_extra_check_box).performClick();
    }

    /**
     * Each call checks the latest toast, so the sequence of calls in the first test pins the exact
     * order in which the form validates its fields.
     */
    private static void releaseRefused(ConsignActivity consign, String toast) {
        click(consign, R.id.consign_release_btn).run();
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void consignAnItemThroughTheChooseScreensAfterTheFormsChecksInOrder() throws Exception {
        ConsignActivity consign = start(ConsignActivity.class, null);
        // With everything empty, the first refusal asks for the brand.
        releaseRefused(consign, "请先选择品牌");
        // category: 腕表 then 机械表 (201); the brand list is sorted by letter: CHANEL, Cartier, GUCCI, HERMES, LV, ROLEX
        pick(consign, click(consign, R.id.consign_category_layout),
                types -> pick(types, () -> row(types, LIST, 1).performClick(), tapRow(LIST, 0)));
        assertEquals("机械表", text(consign, R.id.consign_category_text));
        // Row 5 of the letter-sorted brand list is ROLEX, which the form shows as 劳力士.
        pick(consign, click(consign, R.id.consign_brand_layout), tapRow(R.id.choose_brand_recycler_view, 5));
        assertEquals("劳力士", text(consign, R.id.consign_brand_text));
        releaseRefused(consign, "请先选择成色");
        pick(consign, click(consign, R.id.consign_quality_layout), tapRow(LIST, 2));
        releaseRefused(consign, "请先选择适用人群");
        pick(consign, click(consign, R.id.consign_crowd_layout), tapRow(LIST, 0));
        releaseRefused(consign, "请先选择渠道来源");
        pick(consign, click(consign, R.id.consign_channel_layout), channel -> {
            // Source row 1 and channel row 2 are ticked, then the right title-bar text confirms.
            // The form shows both choices joined by a slash.
            tick(channel, R.id.choose_source_recycler_view, 1);
            tick(channel, R.id.choose_channel_recycler_view, 2);
            click(channel, R.id.common_title_bar_right_tv).run();
        });
        assertEquals("海外专柜/二手平台", text(consign, R.id.consign_channel_and_source_text));
        releaseRefused(consign, "请先选择所带附件");
        // Two accessories and one completeness row are ticked. The back icon both closes the
        // screen and hands the choice back; the form lists the names comma-separated.
        pick(consign, click(consign, R.id.consign_extra_file_layout), extra -> {
            tick(extra, LIST, 2);
            tick(extra, LIST, 0);
            tick(extra, R.id.completion_item_recycler_view, 0);
            click(extra, R.id.common_title_bar_back_iv).run();
        });
        assertEquals("防尘袋,购物凭证", text(consign, R.id.consign_extra_file_text));
        releaseRefused(consign, "请先选择购入时间");
        click(consign, R.id.consign_buy_time_layout).run();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so month 2 is March and the form shows 2016-03-08.
        date.updateDate(2016, 2, 8);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("2016-03-08", text(consign, R.id.consign_buy_time_text));
        releaseRefused(consign, "请先输入购入价格");
        ((EditText) consign.findViewById(R.id.consign_buy_price_edit)).setText("52000");
        releaseRefused(consign, "请至少上传一张图片");

        // the picture: the add tile opens ImageSelectDialog; the album hands back a PNG file
        row(consign, R.id.consign_picture_recycler_view, 0).findViewById(R.id.item_picture_img).performClick();
        // The add tile opens a popup window rather than a dialog, so it is found through the
        // application's latest popup.
        ViewGroup panel = (ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals("从相册选择", ((TextView) panel.getChildAt(0)).getText());
        panel.getChildAt(0).performClick();
        File png = new File(consign.getFilesDir(), "watch.png");
        // A real 40x30 PNG is written into the app's files dir so the later upload has bytes to
        // compare.
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", png);
        ShadowActivity.IntentForResult album = shadowOf(consign).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, album.intent.getAction());
        // The album result is fed back with the request code the screen itself used, so the
        // screen's onActivityResult accepts it.
        shadowOf(consign).callOnActivityResult(album.requestCode, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        RecyclerView pictures = (RecyclerView) consign.findViewById(R.id.consign_picture_recycler_view);
        // Picture handling is asynchronous; two entries in the list mean the chosen picture has
        // been added.
        waitFor(() -> pictures.getAdapter().getItemCount() == 2);

        releaseRefused(consign, "请先输入商品标题");
        ((EditText) consign.findViewById(R.id.consign_commodity_title_edit)).setText("劳力士潜航者");
        releaseRefused(consign, "请先输入卖家寄语");
        ((EditText) consign.findViewById(R.id.consign_extra_description_edit)).setText("九成新,表带无划痕");
        releaseRefused(consign, "请先输入期待价格");
        ((EditText) consign.findViewById(R.id.consign_expect_price_edit)).setText("48000");
        releaseRefused(consign, "请阅读寄卖协议");
        click(consign, R.id.consign_agree_protocol_check).run();
        // Once the protocol box is ticked, every check passes; the form finishes and opens the
        // result screen.
        click(consign, R.id.consign_release_btn).run();
        waitFor(consign::isFinishing);
        assertEquals(ConsignResultActivity.class, AppTestSupport.follow(consign).getClass());

        List<JSONObject> consignments = AppTestSupport.server().getStore().table("consignments");
        // The newest row in the server store is taken to be the one this release created.
        JSONObject stored = consignments.get(consignments.size() - 1);
        assertEquals(1, stored.getIntValue("userId"));
        assertEquals(10, stored.getIntValue("status"));
        // The chosen ids are joined in field order to compare everything in one assertion.
        assertEquals("201 3 55 61 87 92 77,79 81", String.join(" ", stored.getString("categoryId"),
                stored.getString("brandId"), stored.getString("qualitiesId"), stored.getString("suitableCrowdId"),
                stored.getString("sourcesId"), stored.getString("channelsId"), stored.getString("accessoriesId"),
                stored.getString("isCompleteId")));
        // The buy time is stored as epoch millis of local midnight, so the test and the app must
        // share the same default time zone.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").parse("2016-03-08").getTime(), stored.getLongValue("buyTime"));
        assertEquals(52000, stored.getDoubleValue("buyPrice"), 0);
        assertEquals(48000, stored.getDoubleValue("expectPrice"), 0);
        assertEquals("劳力士潜航者", stored.getString("title"));
        // The cover and the image list hold the same single URL. Fetching it must return the PNG
        // byte for byte, which proves the upload round trip.
        assertEquals(stored.getString("coverImg"), stored.getString("imgUrl"));
        try (InputStream served = new URL(stored.getString("coverImg")).openStream()) {
            assertArrayEquals(Files.readAllBytes(png.toPath()), served.readAllBytes());
        }
    }

    @Test
    public void appraiseAnItemThenReleaseItForConsignment() {
        EvaluateAvtivity form = start(EvaluateAvtivity.class, null);
        pick(form, click(form, R.id.evaluate_brand_layout), tapRow(R.id.choose_brand_recycler_view, 0));
        for (int id : new int[] {R.id.evaluate_style_layout, R.id.evaluate_crowd_layout, R.id.evaluate_style_cate_layout,
                R.id.evaluate_buy_time_layout, R.id.evaluate_buy_address_layout, R.id.evaluate_material_layout,
                R.id.evaluate_keeping_layout}) {
            pick(form, click(form, id), tapRow(LIST, 0));
        }
        // Quality row 1 is S级, as the result screen confirms later.
        pick(form, click(form, R.id.evaluate_quality_layout), tapRow(LIST, 1));
        View action = form.findViewById(R.id.evaluate_action_button);
        // The button stays disabled before accessories and price are given.
        assertFalse(action.isEnabled());
        pick(form, click(form, R.id.evaluate_extra_layout), extra -> {
            tick(extra, LIST, 0);
            tick(extra, LIST, 1);
            click(extra, R.id.common_title_bar_back_iv).run();
        });
        assertEquals("防尘袋,包装盒", text(form, R.id.evaluate_extra_text));
        EditText price = (EditText) form.findViewById(R.id.evaluate_price_edit);
        // Any price text, even 0, enables the button, but the submit is then refused with a toast
        // and the form stays open.
        price.setText("0");
        assertTrue(action.isEnabled());
        click(form, R.id.evaluate_action_button).run();
        // The refusal arrives asynchronously, so the test waits for the toast instead of reading
        // it at once.
        waitFor(() -> "请选择品牌并输入购买价格".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(form.isFinishing());

        // 10000 x 0.75 (CHANEL) x 0.95 (S级) x 0.9 (bought within a year) x 1.0 (cared for often) = 6412.5, -/+ 10 %
        price.setText("10000");
        click(form, R.id.evaluate_action_button).run();
        waitFor(form::isFinishing);
        Activity result = AppTestSupport.follow(form);
        // From 6412.5, minus 10 % gives 5771.25 and plus 10 % gives 7053.75. Both are rounded to
        // whole yuan and shown with one decimal: 5771.0 and 7054.0.
        assertEquals("￥5771.0——7054.0", text(result, R.id.evaluate_result_price_tv));
        assertEquals("香奈儿 手提 S级 10000", String.join(" ", text(result, R.id.evaluate_result_brand),
                text(result, R.id.evaluate_result_category_tv), text(result, R.id.evaluate_result_quality_tv),
                text(result, R.id.evaluate_result_buy_price_tv)));

        click(result, R.id.evaluate_result_release_btn).run();
        // The release button starts ConsignActivity with typeId 1, and the consign form arrives
        // prefilled with the appraised brand, quality and buy price.
        Intent next = shadowOf(result).peekNextStartedActivity();
        assertEquals("1", next.getStringExtra("typeId"));
        Activity consign = AppTestSupport.follow(result);
        assertEquals(ConsignActivity.class, consign.getClass());
        assertEquals("香奈儿 S级 10000", String.join(" ", text(consign, R.id.consign_brand_text),
                text(consign, R.id.consign_quality_text), text(consign, R.id.consign_buy_price_edit)));
    }

    @Test
    public void readThePurchaseConsignmentAndPresaleNoticesAndTheTips() {
        ConsignActivity consign = start(ConsignActivity.class, null);
        click(consign, R.id.consign_protocol_text).run();
        // The three notices are the plain BuyBookActivity, the screen opened by the consign
        // protocol link, and BuyBookActivity with the preSell extra. Each pairs with a subject and
        // a dictionary key below.
        Activity[] books = {start(BuyBookActivity.class, null), AppTestSupport.follow(consign),
                start(BuyBookActivity.class, new Intent().putExtra("preSell", "preSell"))};
        String[][] expected = {{"购买须知", "ypgmxz"}, {"寄卖须知", "ypjmxz"}, {"预售协议", "ypysxy"}};
        for (int i = 0; i < books.length; i++) {
            Activity book = books[i];
            // Content loads from the server, so the test waits until it is non-empty.
            waitFor(() -> text(book, R.id.content_tv).length() > 0);
            assertEquals(expected[i][0], text(book, R.id.subject_tv));
            String html = AppTestSupport.server().getStore().dictionaryValue(expected[i][1]);
            // The TextView holds the rendered HTML, so the stored dictionary value is rendered the
            // same way before comparing.
            assertEquals(Html.fromHtml(html).toString(), text(book, R.id.content_tv));
        }

        Activity buyTips = start(BuyTipsActivity.class, null);
        click(buyTips, R.id.buy_tips_button).run();
        assertTrue(buyTips.isFinishing());
        Activity qualityTips = start(QualityTipsActivity.class, null);
        View n = row(qualityTips, R.id.quality_tips_recycler_view, 0);
        // The quality tips list has eight entries, and the first one describes N级.
        assertEquals(8, ((RecyclerView) qualityTips.findViewById(R.id.quality_tips_recycler_view)).getAdapter().getItemCount());
        assertEquals("N级", ((TextView) n.findViewById(R.id.item_quality_title)).getText().toString());
        assertEquals("全新未使用,配件齐全", ((TextView) n.findViewById(R.id.item_quality_description)).getText().toString());
    }

    @Test
    public void accessoriesNeedTheirCompletenessAndTheChannelNeedsSourceAndChannel() {
        // The flag extra makes completeness mandatory whenever an accessory is ticked.
        Intent withCompleteness = new Intent(RuntimeEnvironment.getApplication(), ChooseExtraTwoActivity.class)
                .putExtra("flag", true);
        Activity extra = start(ChooseExtraTwoActivity.class, withCompleteness);
        click(extra, R.id.common_title_bar_back_iv).run();
        // With no ticks the back icon cancels, so the caller receives RESULT_CANCELED and no data.
        assertTrue("nothing ticked: the screen just closes", extra.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(extra).getResultCode());

        extra = start(ChooseExtraTwoActivity.class, withCompleteness);
        tick(extra, LIST, 1);
        click(extra, R.id.common_title_bar_back_iv).run();
        // An accessory without a completeness answer is refused with a toast and the screen stays
        // open.
        assertEquals("请选择配件是否完整", ShadowToast.getTextOfLatestToast());
        assertFalse(extra.isFinishing());
        tick(extra, R.id.completion_item_recycler_view, 1);
        click(extra, R.id.common_title_bar_back_iv).run();
        Intent result = shadowOf(extra).getResultIntent();
        // A full choice returns SysKeys.CHOOSE_EXTRA_RESULT. The extras carry the accessory id,
        // its name and the completeness id.
        assertEquals(SysKeys.CHOOSE_EXTRA_RESULT, shadowOf(extra).getResultCode());
        assertEquals("78 包装盒 82", result.getStringExtra("2190AC0F") + " " + result.getStringExtra("4078FFEE7")
                + " " + result.getIntExtra("trueId", 0));

        Activity channel = start(ChooseChannelActivity.class, null);
        click(channel, R.id.common_title_bar_right_tv).run();
        // The channel screen checks source before channel. It refuses each missing one with its
        // own toast and does not close.
        assertEquals("请选择购入地", ShadowToast.getTextOfLatestToast());
        tick(channel, R.id.choose_source_recycler_view, 0);
        click(channel, R.id.common_title_bar_right_tv).run();
        assertEquals("请选择渠道", ShadowToast.getTextOfLatestToast());
        assertFalse(channel.isFinishing());
    }
}
