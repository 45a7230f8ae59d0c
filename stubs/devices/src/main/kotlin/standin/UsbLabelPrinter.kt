package standin

import android.content.Context
import android.hardware.usb.IUsbSerialReader
import android.hardware.usb.UsbConfiguration
import android.hardware.usb.UsbConstants
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbDeviceConnection
import android.hardware.usb.UsbEndpoint
import android.hardware.usb.UsbInterface
import android.hardware.usb.UsbManager
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowUsbDeviceConnection
import org.robolectric.Shadows.shadowOf
import java.io.ByteArrayOutputStream
import java.nio.charset.Charset

/**
 * Stand-in for a USB label printer (TSPL over bulk transfers): [plugIn] puts a printer-class device with a
 * bulk OUT endpoint on Robolectric's UsbManager, and as the shadow of UsbDeviceConnection it keeps every byte
 * sent to it. Tests that print labels name it in @Config(shadows = ...).
 */
@Implements(UsbDeviceConnection::class)
class UsbLabelPrinter : ShadowUsbDeviceConnection() {

    @Implementation
    override fun bulkTransfer(endpoint: UsbEndpoint, buffer: ByteArray, length: Int, timeout: Int): Int =
        bulkTransfer(endpoint, buffer, 0, length, timeout)

    @Implementation
    override fun bulkTransfer(endpoint: UsbEndpoint, buffer: ByteArray, offset: Int, length: Int, timeout: Int): Int {
        synchronized(received) { received.write(buffer, offset, length) }
        return length
    }

    companion object {
        const val PRODUCT_ID = 0x2017
        private val received = ByteArrayOutputStream()

        /** What the printer has received, as the TSPL text (GB18030) it is. */
        fun text(): String = synchronized(received) { String(received.toByteArray(), Charset.forName("GB18030")) }

        fun plugIn(context: Context) {
            synchronized(received) { received.reset() }
            val out = UsbEndpoint(0x01, UsbConstants.USB_ENDPOINT_XFER_BULK, 64, 0)
            val printer = UsbInterface(0, 0, "printer", UsbConstants.USB_CLASS_PRINTER, 1, 2).apply { setEndpoints(arrayOf(out)) }
            val config = UsbConfiguration(1, "label", 0, 0).apply { setInterfaces(arrayOf(printer)) }
            val device = UsbDevice.Builder("/dev/bus/usb/001/002", 0x1fc9, PRODUCT_ID, 0, 0, 0, "standin", "Label printer",
                "1.0", arrayOf(config), "LP1", false, false, false, false, false).build(IUsbSerialReader.Default())
            shadowOf(context.getSystemService(UsbManager::class.java)).addOrUpdateUsbDevice(device, true)
        }
    }
}
