/*
 * A TCP client for a scale that sends hex-encoded request frames built by ReqData and reads the
 * scale's byte replies. connect must succeed first; until then the streams are null, so writes are
 * skipped, and replies read as null or empty, which count as failures. Delete, clear and write
 * send one frame per record and expect a single ACK byte back each time. Reading walks a file
 * record by record, taking the next record number from each reply's header and sending ACK to pull
 * further chunks of a long record. close releases the streams and the socket.
 */
package com.pelviza.internal.sm110

import com.pelviza.internal.common.GlobalSettings
import com.pelviza.internal.common.IScaleContext
import com.pelviza.internal.common.fromHex
import com.pelviza.internal.common.hexToInt
import com.pelviza.internal.common.toHex
import java.io.Closeable
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.net.InetSocketAddress
import java.net.Socket
import java.util.regex.Pattern

/**
 * When scaleContext is null, all logging and progress reporting is skipped.
 */
class TWS(val scaleContext: IScaleContext? = null) : Closeable {

    companion object {
        // Requestcodes
        private const val REQ_READ = 0x01
        private const val REQ_WRITE = 0x03
        private const val REQ_DELETE = 0x04
        private const val REQ_CLEAR = 0x05

        // Responsecodes
        private const val RES_ACK = 0x06

        // Errorcodes
        private const val ERR_READING = 0xE0
        private const val ERR_WRITING = 0xE1
        private const val ERR_NO_DATA = 0xE2
        private const val ERR_NO_FREE = 0xE3

        // The port is derived from the last octet of the IP address
        fun getPort(ip: String): Int {
            val pattern = Pattern.compile("(\\d{1,3}).(\\d{1,3}).(\\d{1,3}).(\\d{1,3})")
            val matcher = pattern.matcher(ip)
            return if (matcher.find()) matcher.group(4).toInt() + 2000 else 0
        }
    }

    /**
     * A single socket is created with the instance and reused by connect.
     */
    private var socket = Socket()
    private var inputStream: InputStream? = null
    private var outputStream: OutputStream? = null
    private val SOCKTIMEOUT = 5000
    /**
     * Set only on a successful connect and used as the key for progress reports.
     */
    private var scaleIp = ""

    fun connect(ip: String): Boolean {
        val socketConnectionTimeout = GlobalSettings.connectionTimeout
        val socketReadTimeout = GlobalSettings.soTimeout
        val port = getPort(ip)

        try {
            // On failure the error is logged and the streams stay null.
            socket.connect(InetSocketAddress(ip, port), socketConnectionTimeout)
        } catch (e: IOException) {
            e.printStackTrace()
            scaleContext?.log(IScaleContext.LEVEL_ERROR, e.message ?: "")
            return false
        }

        // Later blocking reads time out after GlobalSettings.soTimeout ms, and the callers' catch
        // blocks turn that into a false or empty result.
        socket.soTimeout = socketReadTimeout

        inputStream = socket.getInputStream()
        outputStream = socket.getOutputStream()
        scaleIp = ip

        return true
    }

    /**
     * Socket.isConnected stays true once a connection was made, even after close.
     */
    fun isConnected(): Boolean = socket.isConnected

    private fun disconnect() {
        // Each close has its own try, so a failure on one stream does not skip closing the rest.
        try {
            inputStream?.close()
        } catch (e: IOException) {
            e.printStackTrace()
            scaleContext?.log(IScaleContext.LEVEL_ERROR, e.message ?: "")
        }

        try {
            outputStream?.close()
        } catch (e: Exception) {
            e.printStackTrace()
            scaleContext?.log(IScaleContext.LEVEL_ERROR, e.message ?: "")
        }

        try {
            socket.close()
        } catch (e: IOException) {
            e.printStackTrace()
            scaleContext?.log(IScaleContext.LEVEL_ERROR, e.message ?: "")
        }
    }

    override fun close() {
        disconnect()
    }

    fun deleteRecords(fileNo: Int, records: String): Boolean {
        // Records arrive CRLF-separated, and non-numeric lines, including a trailing empty one,
        // are dropped; "3\r\n7\r\n" gives records 3 and 7.
        val listOfRecords = records.split("\r\n").filter { it.toIntOrNull() != null }
        val listOfCommands = listOfRecords.map {
            ReqData.createRequestData(REQ_DELETE, fileNo, it.toInt())
        }

        // Stops at the first non-ACK reply, and records deleted before that stay deleted.
        listOfCommands.forEach { cmd ->
            try {
                val bCmd = cmd.fromHex()

                outputStream?.write(bCmd)

                // read() yields a byte from 0 to 255, or -1 at end of stream, which is reported as
                // "Unknown Error".
                val response = inputStream?.read()

                if (response != RES_ACK) {
                    scaleContext?.log(IScaleContext.LEVEL_ERROR, when (response) {
                        ERR_WRITING -> "Write Error"
                        ERR_NO_DATA -> "No Data"
                        ERR_NO_FREE -> "No Free Space"
                        else -> "Unknown Error"
                    })

                    return false
                }
            } catch (e: Exception) {
                e.printStackTrace()
                scaleContext?.log(IScaleContext.LEVEL_ERROR, e.message ?: "")
                return false
            }
        }

        return true
    }

    fun deleteFile(fileNo: Int): Boolean {
        // Clearing a whole file sends record number 0.
        val commandData = ReqData.createRequestData(REQ_CLEAR, fileNo, 0)

        try {
            val bCmd = commandData.fromHex()

            outputStream?.write(bCmd)

            val response = inputStream?.read()

            // Error codes are not logged here, and any non-ACK reply simply gives false.
            return response == RES_ACK
        } catch (e: Exception) {
            e.printStackTrace()
            scaleContext?.log(IScaleContext.LEVEL_ERROR, e.message ?: "")
            return false
        }
    }

    fun sendData(fileNo: Int, data: String): Boolean {
        // One hex line per record; the final newline is removed so no empty record is sent, and
        // "AA\nBB\n" gives two frames.
        val normalizedData = data.removeSuffix("\n").split("\n")
        val commandData = ReqData.createRequestData(REQ_WRITE, fileNo, 0)

        try {
            // Each line's hex, with CR removed, is appended to the same header carrying record
            // number 0.
            normalizedData.forEachIndexed { index, it ->
                val cmd = commandData + it.trim().replace("\r", "")
                val bCmd = cmd.fromHex()

                outputStream?.write(bCmd)

                val response = inputStream?.read()

                if (response != RES_ACK) {
                    scaleContext?.log(IScaleContext.LEVEL_ERROR, when (response) {
                        ERR_WRITING -> "Write Error"
                        ERR_NO_DATA -> "No Data"
                        ERR_NO_FREE -> "No Free Space"
                        else -> "Unknown Error"
                    })

                    // Progress is forced to 100 on failure so the listener still sees the transfer
                    // end.
                    scaleContext?.transferProgress(scaleIp, fileNo.toHex(), 100)

                    return false
                }

                // The index is used before it counts the current line, so four lines report 0, 25,
                // 50 and 75, then 100 after the loop.
                scaleContext?.transferProgress(scaleIp, fileNo.toHex(), (index.toFloat() / normalizedData.size * 100).toInt())
            }

            scaleContext?.transferProgress(scaleIp, fileNo.toHex(), 100)

            return true
        } catch (e: Exception) {
            e.printStackTrace()
            scaleContext?.transferProgress(scaleIp, fileNo.toHex(), 100)
            scaleContext?.log(IScaleContext.LEVEL_ERROR, e.message ?: "")
            return false
        }
    }

    /**
     * Does one read of up to bufferSize bytes and returns null on end of stream or when there is
     * no stream.
     */
    @Throws(IOException::class)
    private fun readBytes(bufferSize: Int): ByteArray? {
        val buffer = ByteArray(bufferSize)

        val bytesRead = inputStream?.read(buffer) ?: 0

        if (bytesRead <= 0) return null

        return buffer.copyOfRange(0, bytesRead)
    }

    fun readData(fileNo: Int): String {
        var result = ""
        var nextRecordNumber = 0

        while (true) {
            val cmd = ReqData.createRequestData(REQ_READ, fileNo, nextRecordNumber)
            val bCmd = cmd.fromHex()

            try {
                outputStream?.write(bCmd)

                // A reply larger than 1460 bytes arrives over several reads.
                var dataByte: ByteArray = readBytes(1460) ?: byteArrayOf()
                var totalReceivedBytes = dataByte.size

                if (totalReceivedBytes == 0) {
                    scaleContext?.log(IScaleContext.LEVEL_ERROR, "empty received data")
                    break
                }

                // A one-byte reply is a status code. Any code other than the two errors is logged
                // and ends the reading.
                if (totalReceivedBytes == 1) {
                    if (dataByte[0] == ERR_READING.toByte())
                        throw TWSException("Error on Reading")
                    else if (dataByte[0] == ERR_NO_DATA.toByte())
                        // The no-data code ends reading normally and returns the records gathered
                        // so far.
                        break
                    else {
                        scaleContext?.log(IScaleContext.LEVEL_ERROR, "Unexpected response")
                        break
                    }
                }

                //asume si esta vacio terminar
                var receivedData = dataByte.toHex().uppercase()
                if (receivedData.trim().isEmpty())
                    break

                //total length taken from the record header
                val receivedDataFullLength = receivedData.substring(8, 12).hexToInt()

                //verify if need to retrieve more data
                while (receivedDataFullLength > totalReceivedBytes) {

                    //read remaining data
                    outputStream?.write(byteArrayOf(RES_ACK.toByte()))
                    // An ACK asks for the next chunk, and the loop runs until the byte count
                    // reaches the header length; 3000 bytes (0x0BB8) arrive as 1460 + 1460 + 80.
                    dataByte = readBytes(1460) ?: break

                    val nextRead = dataByte.size

                    // A one-byte chunk that is not one of the two error codes is appended as data.
                    if (nextRead == 1)
                        if (dataByte[0] == ERR_READING.toByte())
                            throw TWSException("Error on Reading")
                        else if (dataByte[0] == ERR_NO_DATA.toByte())
                            break

                    receivedData += dataByte.toHex().uppercase()

                    totalReceivedBytes += nextRead
                }

                // continue reading next record
                nextRecordNumber = try {
                    // The first four bytes hold the next record number, read as decimal digits
                    // first and as hex if they contain A-F; "00000012" gives 12 and "0000001A"
                    // gives 26.
                    receivedData.substring(0, 8).toInt()
                } catch (e: Exception) {
                    receivedData.substring(0, 8).hexToInt()
                }

                // Records are joined with newlines, and each one keeps its full hex including the
                // header.
                if (result.isNotEmpty()) result += "\n"

                result += receivedData

            } catch (e: Exception) {
                // Any failure, including TWSException or a read timeout, discards everything read
                // and returns an empty string.
                e.printStackTrace()
                scaleContext?.log(IScaleContext.LEVEL_ERROR, e.message ?: "")
                return ""
            }
        }

        return result
    }
}
