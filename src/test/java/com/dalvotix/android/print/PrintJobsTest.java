/*
 * Robolectric tests that drive printing through the app's screens and web bridge, then check what
 * actually reached each printer. A loopback Printer thread records the bytes sent over TCP, the
 * Jobs shadow records the names handed to PrintManager.print, and HPRTPrinterHelper is read for
 * Bluetooth state and label forms. A typical test logs in through ServerRule and opens a page with
 * openPage. It then starts a print by following a link (link) or by calling the page's JavaScript
 * interface (bridge), and polls for the result with Flow.waitFor, because answers arrive on
 * background threads. startPrinter points a system property at the listener; tearDown clears both
 * properties and the recorded job names, and closes the socket so the Printer thread ends.
 */
package com.dalvotix.android.print;

import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintJob;
import android.print.PrintManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import HPRTAndroidSDKA300.HPRTPrinterHelper;

import androidx.test.platform.app.InstrumentationRegistry;

import com.dalvotix.android.R;
import com.dalvotix.android.http.BaseApi;
import com.dalvotix.android.http.cookie.PersistentCookieJar;
import com.dalvotix.android.testutil.Flow;
import com.dalvotix.android.testutil.ServerRule;
import com.dalvotix.android.ui.activity.MainActivity;
import com.dalvotix.android.ui.activity.PrintTagAct;
import com.dalvotix.android.ui.activity.print.BPrintSetActivity;
import com.dalvotix.android.ui.activity.print.PrintSetActivity;
import com.dalvotix.android.ui.activity.print.WPrintSetActivity;
import com.dalvotix.android.ui.activity.web.WebActivity;
import com.dalvotix.android.ui.activity.web.WebPrintActivity;
import com.dalvotix.android.ui.fragment.dialog.PutSealDialog;
import com.dalvotix.android.ui.fragment.web.WebFragment;
import com.dalvotix.android.ui.fragment.web.WebInterface;
import com.dalvotix.android.ui.process_allot.ProcessAllotChilderActivity;
import com.dalvotix.android.ui.process_allot.ProcessAllotOrderActivity;
import com.dalvotix.commonsdk.utils.MyPrintHelper;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import static com.dalvotix.android.testutil.Flow.click;
import static com.dalvotix.android.testutil.Flow.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Printing from the app's start: choosing the Bluetooth label and Wi-Fi bill printers, price labels, bills and their
 * copies, bill and report PDFs sent to Android printing, TSC price tags, and releasing the printers, through the
 * printer stand-ins and the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PrintJobsTest.Jobs.class)
public class PrintJobsTest {
    /**
     * The device address used throughout: it is given to the Bluetooth device and compared with
     * the saved price-printer address and the HPRT port setting.
     */
    private static final String MAC = "00:11:22:33:44:55";

    @Rule
    public ServerRule server = new ServerRule();
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Null unless the test called startPrinter; tearDown closes the socket only when it is set.
     */
    private Printer printer;

    /** Android's print manager as the system print service sees it: the jobs sent to it. */
    @Implements(PrintManager.class)
    public static class Jobs {
        /**
         * Static, so it outlives a single PrintManager instance and the tests can read it
         * directly; synchronized because print may be called off the test thread; cleared in
         * tearDown after each test.
         */
        static final List<String> names = Collections.synchronizedList(new ArrayList<>());

        @Implementation
        protected PrintJob print(String name, PrintDocumentAdapter adapter, PrintAttributes attributes) {
            names.add(name);
            return null;
        }
    }

    /** A network printer: collects every byte sent to it on 127.0.0.1. */
    static class Printer extends Thread {
        final ServerSocket socket;
        final ByteArrayOutputStream got = new ByteArrayOutputStream();

        Printer() throws Exception {
            // Port 0 lets the system pick a free port, which startPrinter then reads back; binding
            // to loopback keeps the listener local, with a backlog of 50 pending connections.
            socket = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
            // Daemon, so a thread still blocked in accept cannot keep the JVM alive after the
            // tests.
            setDaemon(true);
            // The socket is already bound before start, so connections made before the first
            // accept wait in the backlog rather than being refused.
            start();
        }

        @Override
        public void run() {
            try {
                // Connections are served one after another and all append to the same buffer, so a
                // bill followed by its copies accumulates in arrival order.
                while (true) {
                    try (Socket s = socket.accept(); InputStream in = s.getInputStream()) {
                        byte[] buf = new byte[4096];
                        // read returns -1 at end of stream, which ends this connection; with a
                        // non-empty buffer it never returns 0.
                        for (int n; (n = in.read(buf)) > 0; ) {
                            // Guarded because text() reads the same buffer from the test thread.
                            synchronized (got) {
                                got.write(buf, 0, n);
                            }
                        }
                    }
                }
            } catch (Exception closed) {
                // the test is over
            }
        }

        String text() {
            synchronized (got) {
                // ISO-8859-1 maps each byte to exactly one char, so binary raster data survives
                // and substring positions equal byte positions.
                return new String(got.toByteArray(), StandardCharsets.ISO_8859_1);
            }
        }
    }

    @After
    public void tearDown() throws Exception {
        // Cleared so a later test does not point at this test's closed port.
        System.clearProperty("printer.wifi.ip");
        System.clearProperty("printer.tsc.port");
        Jobs.names.clear();
        if (printer != null) {
            printer.socket.close();
        }
    }

    private void startPrinter(String property) throws Exception {
        printer = new Printer();
        System.setProperty(property, property.endsWith("ip") ? "127.0.0.1:" + printer.socket.getLocalPort()
                : String.valueOf(printer.socket.getLocalPort()));
    }

    private void onWifi() {
        // Reports a connected Wi-Fi network as the active network; the Wi-Fi bill and
        // Android-printing paths are exercised only after this call.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    private BluetoothDevice labelPrinter() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // Enables the default adapter; errorsNoPrinterChosen and billPrints later switch it off to
        // reach other branches.
        shadowOf(adapter).setEnabled(true);
        BluetoothDevice device = ShadowBluetoothDevice.newInstance(MAC);
        shadowOf(device).setName("HM-A300");
        // BluetoothClass has no public constructor, so its int constructor is called through
        // reflection with the value shown.
        shadowOf(device).setBluetoothClass(ReflectionHelpers.callConstructor(BluetoothClass.class,
                ReflectionHelpers.ClassParameter.from(int.class, 0x0680)));
        // The device is neither bonded nor broadcast here; callers announce it with ACTION_FOUND
        // or setBondedDevices when a screen has to list it.
        return device;
    }

    /** A logged-in user opens a web page from the home grid. */
    private WebFragment openPage() {
        // Stores the logged-in user so LauncherActivity goes on to MainActivity instead of the
        // login screen.
        server.login("10001", "abc12345");
        MainActivity main = Flow.start(MainActivity.class);
        // Tapping this home-grid entry starts WebActivity, which Flow.next then builds.
        click(main, "促销查询");
        WebActivity web = Flow.next(main, WebActivity.class);
        // The page fragment sits in fl_container; the cast fails if another fragment is shown
        // there.
        return (WebFragment) web.getSupportFragmentManager().findFragmentById(R.id.fl_container);
    }

    /** The page calls yh_store.event(json). */
    private static void bridge(WebFragment page, String json) throws Exception {
        ((WebInterface) shadowOf(page.getWebView().getView()).getJavascriptInterface("yh_store")).event(json);
        // Runs the main-looper work the event posted synchronously; anything waiting on a server
        // answer still needs Flow.waitFor.
        Flow.idle();
    }

    /** The page's link to url is followed. */
    private static void link(WebFragment page, String url) {
        ShadowWebView web = shadowOf(page.getWebView().getView());
        // True means the app handled the custom scheme itself rather than letting the WebView load
        // it.
        assertTrue(web.getWebViewClient().shouldOverrideUrlLoading(page.getWebView().getView(), url));
    }

    private static String js(WebFragment page) {
        // Only the most recent script is kept, so assertions on js(page) see just the last call
        // the app made.
        return shadowOf(page.getWebView().getView()).getLastEvaluatedJavascript();
    }

    @Test
    public void bluetoothLabelPrinterIsChosenSavedAndToldToThePage() {
        BluetoothDevice device = labelPrinter();
        WebFragment page = openPage();
        // The "print:1" link opens the Bluetooth printer screen.
        link(page, "print:1");
        BPrintSetActivity set = Flow.next(page.getActivity(), BPrintSetActivity.class);
        // Starts a search; the found device is then delivered by the broadcasts below.
        set.findViewById(R.id.tv_search).performClick();
        // Unbonded, so the device goes into the search results.
        shadowOf(device).setBondState(BluetoothDevice.BOND_NONE);
        // The same device is broadcast twice; the list must still show it only once.
        for (int i = 0; i < 2; i++) {
            set.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, device));
        }
        Flow.idle();
        RecyclerView found = set.findViewById(R.id.rv_search);
        assertEquals(1, found.getAdapter().getItemCount());
        // Tapping the row connects, and the address is saved asynchronously, hence the poll.
        found.getChildAt(0).performClick();
        Flow.waitFor(() -> MAC.equals(MyPrintHelper.getPriceAddr(app)));
        assertEquals("HM-A300", MyPrintHelper.getPriceName(app));
        assertEquals("Bluetooth," + MAC, HPRTPrinterHelper.getPortSetting());
        // The page learns the chosen printer through a setDefaultPrint call carrying its name and
        // address.
        assertEquals("setDefaultPrint('HM-A300','" + MAC + "')", js(page));
    }

    @Test
    public void wifiBillPrinterIsFoundConnectedSavedAndToldToThePage() throws Exception {
        onWifi();
        // Points printer.wifi.ip at the listener so the screen finds a printer at 127.0.0.1.
        startPrinter("printer.wifi.ip");
        WebFragment page = openPage();
        link(page, "print:2");
        WPrintSetActivity set = Flow.next(page.getActivity(), WPrintSetActivity.class);
        // The row showing the listener's address is tapped; connecting and saving happen off the
        // main thread.
        click(set, "127.0.0.1");
        Flow.waitFor(() -> "127.0.0.1".equals(MyPrintHelper.getOrderAddr(app)));
        assertEquals("Jolimark", MyPrintHelper.getOrderName(app));
        assertEquals("setDefaultPrint('Jolimark','127.0.0.1')", js(page));
    }

    @Test
    public void priceLabelsPrintOnTheBluetoothPrinterOrThroughAndroid() throws Exception {
        labelPrinter();
        // With an address already saved, the label print connects directly instead of opening the
        // chooser.
        MyPrintHelper.setPriceAddr(app, MAC);
        WebFragment page = openPage();
        // typePrice 1 sends both goods to the Bluetooth label printer.
        bridge(page, "{\"action\":\"printPrice\",\"goodsInfo\":{\"typePrice\":1,"
                + "\"goodsList\":[{\"goodsId\":\"100001\",\"type\":\"1\"},{\"goodsId\":\"100002\",\"type\":\"2\"}]}}");
        Flow.waitFor(() -> "onPrintFinish()".equals(js(page)));
        // Each form is the list of command lines sent for one label; two goods give two forms.
        List<List<String>> forms = HPRTPrinterHelper.getPrintedForms();
        assertEquals(2, forms.size());
        for (List<String> form : forms) {
            assertEquals("! 0 200 200 275 1", form.get(0));
            // The third line is the image command: after its 14-character prefix "EG 30 160 0 0 "
            // at least one character is 1-9 or A-F, so the image is not all zeros.
            assertTrue(form.get(2).startsWith("EG 30 160 0 0 ") && form.get(2).substring(14).matches(".*[1-9A-F].*"));
            assertEquals("PRINT", form.get(form.size() - 1));
        }

        // through Android on Wi-Fi: the batch finishes though the server refuses the second tag
        onWifi();
        // Reset so toast() sees only toasts from this batch.
        ShadowToast.reset();
        // typePrice 2 takes the Android-printing path; goods 999999 is the tag the server refuses.
        bridge(page, "{\"action\":\"printPrice\",\"goodsInfo\":{\"typePrice\":2,\"goodsList\":[{\"goodsId\":\"100001\"},{\"goodsId\":\"999999\"}]}}");
        Flow.waitFor(() -> Jobs.names.contains("yh_mini_store") && "打印完成".equals(toast()));
    }

    @Test
    public void billPrintsOnTheWifiPrinterWithItsCopies() throws Exception {
        onWifi();
        // Bills go to the listener through printer.wifi.ip; the saved order address only has to be
        // set.
        startPrinter("printer.wifi.ip");
        MyPrintHelper.setOrderAddr(app, "127.0.0.1");
        WebFragment page = openPage();
        bridge(page, "{\"action\":\"printBill\",\"billData\":{\"billId\":\"SH0001\",\"billType\":\"1\",\"printCount\":1}}");
        String raster = "\u001dv0";
        // Splitting with limit -1 keeps trailing empties, so the piece count is markers + 1: 2
        // means one image has arrived.
        Flow.waitFor(() -> printer.text().split(raster, -1).length == 2);
        // printCount 2 asks for two copies of this bill, so 4 pieces means three images in total.
        bridge(page, "{\"action\":\"printBill\",\"billData\":{\"billId\":\"PZ0001\",\"billType\":\"8\",\"printCount\":2}}");
        Flow.waitFor(() -> printer.text().split(raster, -1).length == 4);
        // each image's raster header (mode, width, height): the copies are of the second bill, not the first
        String[] images = printer.text().split(raster);
        assertEquals(images[2].substring(0, 5), images[3].substring(0, 5));
        assertFalse(images[1].substring(0, 5).equals(images[2].substring(0, 5)));
        // Each server record shows a single print, so PZ0001's two copies count as one print
        // request.
        assertTrue(billPdf("receipt/getReceiptBillPrint?billId=SH0001").contains("Printed 1 times"));
        assertTrue(billPdf("transfer/getTransferOutPrint?billId=PZ0001").contains("Printed 1 times"));

        // a label print then asks to turn Bluetooth on: the answer prints the labels, not the bill again
        labelPrinter();
        // Turned off so the label print has to ask the user to enable Bluetooth.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        MyPrintHelper.setPriceAddr(app, MAC);
        bridge(page, "{\"action\":\"printPrice\",\"goodsInfo\":{\"typePrice\":1,\"goodsList\":[{\"goodsId\":\"100001\"}]}}");
        Intent ask;
        // Other activity starts queued earlier are skipped until the enable request is reached.
        do {
            ask = shadowOf(page.getActivity()).getNextStartedActivity();
        } while (!BluetoothAdapter.ACTION_REQUEST_ENABLE.equals(ask.getAction()));
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        // Answering OK resumes the pending label print.
        shadowOf(page.getActivity()).receiveResult(ask, Activity.RESULT_OK, null);
        Flow.waitFor(() -> "onPrintFinish()".equals(js(page)));
        assertTrue(billPdf("transfer/getTransferOutPrint?billId=PZ0001").contains("Printed 1 times"));
        // Still three images, so the earlier bill was not sent again.
        assertEquals(4, printer.text().split(raster, -1).length);
    }

    private String billPdf(String path) throws Exception {
        // Uses the app's cookie jar so the login session authorises the request; path already
        // carries '?', so flag=pdf is appended as a further query parameter, and the body is read
        // as text.
        return new OkHttpClient.Builder().cookieJar(PersistentCookieJar.getInstance()).build().newCall(new Request.Builder()
                .url(BaseApi.getBaseUrl(app) + "i/business/" + path + "&flag=pdf").build()).execute().body().string();
    }

    @Test
    public void billPdfGoesToAndroidPrinting() throws Exception {
        WebFragment page = openPage();
        // printBillHp sends the bill as a PDF to Android printing instead of the Wi-Fi printer.
        bridge(page, "{\"action\":\"printBillHp\",\"billData\":{\"billId\":\"TH0001\",\"billType\":\"3\"}}");
        Flow.waitFor(() -> !Jobs.names.isEmpty());
        // The PDF is saved under files/pdf with the same name as the print job.
        String pdf = new String(Files.readAllBytes(new File(app.getFilesDir(), "pdf/" + Jobs.names.get(0)).toPath()),
                StandardCharsets.ISO_8859_1);
        assertTrue(pdf.startsWith("%PDF") && pdf.contains("Bill TH0001 type 3"));
    }

    @Test
    public void tscPriceTagGoesAsTsplToThePrinterAtTheIp() throws Exception {
        // Only the port comes from the property; the host is the ipaddress inside the JSON.
        startPrinter("printer.tsc.port");
        WebFragment page = openPage();
        // count 3 becomes the copy count in "PRINT 1,3".
        bridge(page, "{\"action\":\"printPriceTag\",\"goodsInfo\":{\"ipaddress\":\"127.0.0.1\",\"discount\":\"8.8\","
                + "\"barcode\":\"6901234567809\",\"count\":\"3\"}}");
        Flow.waitFor(() -> printer.text().contains("EOJ"));
        String tspl = printer.text();
        // TSPL commands are separated by CRLF.
        assertTrue(tspl, tspl.startsWith("SIZE 57 mm, 40 mm\r\n"));
        assertTrue(tspl, tspl.contains("CLS\r\nTEXT 64,128,\"4\",0,2,2,\"8.8\"\r\nBARCODE 344,296,\"128\",64,2,270,2,3,\"6901234567809\"\r\nPRINT 1,3\r\nEOJ"));
        // a tag without a count prints nothing, and its connection and dialog do not stay open
        assertThrows(NumberFormatException.class, () -> bridge(page, "{\"action\":\"printPriceTag\",\"goodsInfo\":"
                + "{\"ipaddress\":\"127.0.0.1\",\"discount\":\"8.8\",\"barcode\":\"6901234567809\"}}"));
        // The progress dialog must be closed even though the print failed.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void transcodeItemPrintsItsPriceTag() throws Exception {
        startPrinter("printer.tsc.port");
        server.login("10001", "abc12345");
        MainActivity main = Flow.start(MainActivity.class);
        click(main, "加工转码");
        ProcessAllotOrderActivity orders = Flow.next(main, ProcessAllotOrderActivity.class);
        click(orders, "TC202405200001");
        ProcessAllotChilderActivity items = Flow.next(orders, ProcessAllotChilderActivity.class);
        // The bill's items load from the server, so the seal button appears only after the answer.
        Flow.waitFor(() -> items.findViewById(R.id.put_seal_tv) != null);
        // Opens the PutSealDialog, whose dialog becomes the latest one shown.
        items.findViewById(R.id.put_seal_tv).performClick();
        Flow.idle();
        android.app.Dialog seal = ShadowDialog.getLatestDialog();
        // the price tag row tapped twice stays chosen
        for (int i = 0; i < 2; i++) {
            seal.findViewById(R.id.check_type_2).performClick();
            Flow.idle();
        }
        boolean[] sure = {false};
        ((PutSealDialog) items.getFragmentManager().findFragmentByTag("QRAlertDialogGoodsError")).setOnClickListener(() -> sure[0] = true);
        // Drains queued activity starts so that Flow.next below finds PrintTagAct.
        while (shadowOf(items).getNextStartedActivity() != null) {
            // the start-up permission request
        }
        seal.findViewById(R.id.tv_sure).performClick();
        assertTrue(sure[0]);
        PrintTagAct tag = Flow.next(items, PrintTagAct.class);
        assertEquals("价签打印", Flow.text(tag, R.id.tv_print_type));
        ((TextView) tag.findViewById(R.id.et_ip_address)).setText("127.0.0.1");
        tag.findViewById(R.id.tv_print).performClick();
        Flow.waitFor(() -> printer.text().contains("EOJ"));
        String tspl = printer.text();
        // This TEXT line ends in a bare "\n", unlike the CRLF endings of the BARCODE and PRINT
        // lines.
        assertTrue(tspl, tspl.contains("TEXT 270,160,\"0\",0,25,25,\"11.8\"\n"));
        assertTrue(tspl, tspl.contains("BARCODE 64,160,\"EAN13\",54,2,0,2,3,\"6901234567816\"\r\nPRINT 1,1\r\n"));
    }

    @Test
    public void inventoryReportIsDownloadedShownAndPrinted() throws Exception {
        WebFragment page = openPage();
        // The "pdf:" link opens the report screen for PD0001, which downloads the report.
        link(page, "pdf:PD0001");
        WebPrintActivity report = Flow.next(page.getActivity(), WebPrintActivity.class);
        File pdf = new File(app.getFilesDir(), "pdf/report_PD0001.pdf");
        Flow.waitFor(() -> {
            // the print button does nothing until the download has come in
            report.findViewById(R.id.btn_print).performClick();
            return !Jobs.names.isEmpty();
        });
        // Exactly one job, named after the downloaded file.
        assertEquals(Collections.singletonList("report_PD0001.pdf"), Jobs.names);
        assertTrue(new String(Files.readAllBytes(pdf.toPath()), StandardCharsets.ISO_8859_1).contains("Inventory report PD0001"));
    }

    @Test
    public void leavingThePrintPageReleasesThePrinters() throws Exception {
        labelPrinter();
        MyPrintHelper.setPriceAddr(app, MAC);
        WebFragment page = openPage();
        String print = "{\"action\":\"printPrice\",\"goodsInfo\":{\"typePrice\":1,\"goodsList\":[{\"goodsId\":\"100001\"}]}}";
        // The first print opens the Bluetooth connection, and it stays open afterwards.
        bridge(page, print);
        Flow.waitFor(() -> "onPrintFinish()".equals(js(page)));
        assertTrue(HPRTPrinterHelper.IsOpened());
        // printPageBack with type 1 closes the label printer at once, without waiting for a server
        // answer.
        bridge(page, "{\"action\":\"printPageBack\",\"type\":1}");
        assertFalse(HPRTPrinterHelper.IsOpened());
        bridge(page, print);
        Flow.waitFor(HPRTPrinterHelper::IsOpened);
        // Pausing and stopping the activity closes the connection as well.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(page.getActivity());
        InstrumentationRegistry.getInstrumentation().callActivityOnStop(page.getActivity());
        assertFalse(HPRTPrinterHelper.IsOpened());
    }

    @Test
    public void printSetShowsBothPrintersAndOpensTheirScreens() {
        // The label printer is offered as already paired, so the Bluetooth screen lists it without
        // a search.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setBondedDevices(Collections.singleton(labelPrinter()));
        MyPrintHelper.setOrderAddr(app, "127.0.0.1");
        MyPrintHelper.setOrderName(app, "Jolimark");
        PrintSetActivity set = Robolectric.buildActivity(PrintSetActivity.class).setup().get();
        TextView price = set.findViewById(R.id.tv_address);
        assertEquals("Jolimark", ((TextView) set.findViewById(R.id.tv_name_o)).getText().toString());
        // The price row opens the Bluetooth chooser; choosing the paired device updates this
        // screen's address.
        set.findViewById(R.id.rl_price).performClick();
        click(Flow.next(set, BPrintSetActivity.class), MAC);
        // The address appears in parentheses, e.g. "(00:11:22:33:44:55)".
        Flow.waitFor(() -> ("(" + MAC + ")").equals(price.getText().toString()));
        set.findViewById(R.id.rl_order).performClick();
        assertEquals(WPrintSetActivity.class.getName(), shadowOf(set).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void recreatedPrinterScreenAndCollectedReportScreen() throws Exception {
        // the Wi-Fi printer screen recreated, e.g. on rotation, keeps the one restored printer list
        WPrintSetActivity set = Robolectric.buildActivity(WPrintSetActivity.class).setup().recreate().get();
        assertEquals(1, set.getSupportFragmentManager().getFragments().size());
        // the report screen is left and collected before its download answers
        WebFragment page = openPage();
        link(page, "pdf:PD0001");
        // Only created, not resumed, so the download is still pending when the activity is
        // dropped.
        WebPrintActivity report = Robolectric.buildActivity(WebPrintActivity.class,
                shadowOf(page.getActivity()).getNextStartedActivity()).create().get();
        ((WeakReference<?>) ReflectionHelpers.getField(ReflectionHelpers.getField(report, "mMyHandler"), "mActivity")).clear();
        Flow.waitFor(() -> new File(app.getFilesDir(), "pdf/report_PD0001.pdf").exists());
        // Gives the background download time to post its message, which idle then delivers to the
        // handler with no activity; the test passes if nothing throws.
        Thread.sleep(200);
        Flow.idle();
    }

    @Test
    public void errorsNoPrinterChosenAndConnectionRefused() throws Exception {
        onWifi();
        WebFragment page = openPage();
        // no printer chosen: the bill is neither recorded nor printed; the label printer cannot be opened
        bridge(page, "{\"action\":\"printBill\",\"billData\":{\"billId\":\"SH0001\",\"billType\":\"1\",\"printCount\":1}}");
        assertTrue(billPdf("receipt/getReceiptBillPrint?billId=SH0001").contains("Printed 0 times"));
        labelPrinter();
        // No label address is saved in this test, so opening the label printer fails with -1.
        bridge(page, "{\"action\":\"printPrice\",\"goodsInfo\":{\"typePrice\":1,\"goodsList\":[{\"goodsId\":\"100001\"}]}}");
        Flow.waitFor(() -> "打印机连接失败:-1".equals(toast()));
        // connection refused: the bill printer and the TSC printer
        ServerSocket closed = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        System.setProperty("printer.wifi.ip", "127.0.0.1:" + closed.getLocalPort());
        System.setProperty("printer.tsc.port", String.valueOf(closed.getLocalPort()));
        closed.close();
        MyPrintHelper.setOrderAddr(app, "127.0.0.1");
        bridge(page, "{\"action\":\"printBill\",\"billData\":{\"billId\":\"SH0001\",\"billType\":\"1\",\"printCount\":1}}");
        Flow.waitFor(() -> "打印机连接失败".equals(toast()));
        // Reset so the next wait is satisfied only by the TSC failure toast, not by the bill's.
        ShadowToast.reset();
        bridge(page, "{\"action\":\"printPriceTag\",\"goodsInfo\":{\"ipaddress\":\"127.0.0.1\",\"discount\":\"1\",\"barcode\":\"1\",\"count\":\"1\"}}");
        Flow.waitFor(() -> "打印机连接失败".equals(toast()));
        // A refused connection does not record the bill either.
        assertTrue(billPdf("receipt/getReceiptBillPrint?billId=SH0001").contains("Printed 0 times"));
    }
}
