package standin

import com.pelviza.internal.common.toHex
import com.pelviza.internal.sm110.TWS
import java.io.Closeable
import java.io.DataInputStream
import java.io.OutputStream
import java.net.InetAddress
import java.net.ServerSocket
import java.util.TreeMap

/**
 * Stand-in for an sm110-type label scale (a device): a TCP listener on 127.0.0.1, on the port TWS
 * derives from the address, that answers the TWS requests the way TWS reads them and keeps the
 * records it was sent, per file number and record code.
 * Request: code, file number, record number (4 bytes BCD); a write is followed by the record
 * (code 4 bytes BCD, total length 2 bytes, fields). Answers: ACK 0x06, no data 0xE2; a read gives
 * the first record after the requested number, 1460 bytes at a time, each further part after an ACK.
 */
class TwsScaleStandIn(ip: String) : Closeable {
    private val server = ServerSocket(TWS.getPort(ip), 5, InetAddress.getByName("127.0.0.1"))
    private val files = mutableMapOf<Int, TreeMap<Int, ByteArray>>()

    init {
        Thread {
            while (!server.isClosed) {
                try {
                    server.accept().use { socket -> serve(DataInputStream(socket.getInputStream()), socket.getOutputStream()) }
                } catch (e: Exception) {
                }
            }
        }.apply { isDaemon = true }.start()
    }

    /** The records of a file as hex, in code order. */
    @Synchronized
    fun records(fileNo: Int): List<String> = files[fileNo]?.values?.map { it.toHex().uppercase() } ?: emptyList()

    private fun bcd(bytes: ByteArray) = bytes.toHex().toInt()

    private fun serve(input: DataInputStream, output: OutputStream) {
        val header = ByteArray(6)
        while (true) {
            try {
                input.readFully(header)
            } catch (e: Exception) {
                return
            }
            val fileNo = header[1].toInt() and 0xFF
            val recordNo = bcd(header.copyOfRange(2, 6))
            val answer = synchronized(this) {
                val file = files.getOrPut(fileNo) { TreeMap() }
                when (header[0].toInt()) {
                    0x03 -> {
                        val head = ByteArray(6).also { input.readFully(it) }
                        val record = head + ByteArray(((head[4].toInt() and 0xFF) shl 8 or (head[5].toInt() and 0xFF)) - 6).also { input.readFully(it) }
                        file[bcd(head.copyOfRange(0, 4))] = record
                        byteArrayOf(0x06)
                    }
                    0x04 -> if (file.remove(recordNo) != null) byteArrayOf(0x06) else byteArrayOf(0xE2.toByte())
                    0x05 -> byteArrayOf(0x06).also { file.clear() }
                    else -> file.higherEntry(recordNo)?.value ?: byteArrayOf(0xE2.toByte())
                }
            }
            answer.toList().chunked(1460).forEachIndexed { index, part ->
                if (index > 0) input.read()
                output.write(part.toByteArray())
                output.flush()
            }
        }
    }

    override fun close() = server.close()
}
