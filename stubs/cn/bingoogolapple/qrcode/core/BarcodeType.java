// Stand-in for BGAQRCode's barcode kinds (cn.bingoogolapple.qrcode.core.BarcodeType): the formats each kind decodes.
package cn.bingoogolapple.qrcode.core;

import com.google.zxing.BarcodeFormat;

import java.util.EnumSet;
import java.util.Set;

/**
 * Only ONE_DIMENSION exists in this stub, whereas BGAQRCode's enum also has kinds such as ALL,
 * TWO_DIMENSION and CUSTOM.
 */
public enum BarcodeType {
    ONE_DIMENSION(EnumSet.of(BarcodeFormat.CODABAR, BarcodeFormat.CODE_39, BarcodeFormat.CODE_93,
            BarcodeFormat.CODE_128, BarcodeFormat.EAN_8, BarcodeFormat.EAN_13, BarcodeFormat.ITF,
            BarcodeFormat.RSS_14, BarcodeFormat.RSS_EXPANDED, BarcodeFormat.UPC_A, BarcodeFormat.UPC_E,
            BarcodeFormat.UPC_EAN_EXTENSION));

    public final Set<BarcodeFormat> formats;

    BarcodeType(Set<BarcodeFormat> formats) {
        this.formats = formats;
    }
}
