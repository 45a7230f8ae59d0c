/*
 * Builds and sends one SMTP mail with file attachments over an SSL socket. Callers must call init
 * first, since every other method uses the lateinit session, message and multipart it creates.
 * Then setRecipient and sendAnnex fill the message, and send connects, transmits and closes the
 * transport. Each sendAnnex adds one part to the shared multipart, and a later sendAnnex replaces
 * the subject.
 */
package com.zalsano.general.model

import java.io.File
import java.util.Date
import java.util.Properties
import javax.activation.DataHandler
import javax.activation.FileDataSource
import javax.mail.Message
import javax.mail.Session
import javax.mail.Transport
import javax.mail.internet.InternetAddress
import javax.mail.internet.MimeBodyPart
import javax.mail.internet.MimeMessage
import javax.mail.internet.MimeMultipart

class EmailSender {
    private lateinit var prop: Properties
    private lateinit var session: Session
    private lateinit var message: MimeMessage
    private lateinit var multipart: MimeMultipart
    fun init(host: String, port: String) {
        prop = Properties()
        prop.put("mail.smtp.host", host)
        prop.put("mail.smtp.port", port)
        // Routes the SMTP connection through an SSL socket on the same port, with no fallback to
        // plain sockets.
        prop.setProperty("mail.smtp.socketFactory.class", "javax.net.ssl.SSLSocketFactory")
        prop.setProperty("mail.smtp.socketFactory.fallback", "false")
        prop.setProperty("mail.smtp.socketFactory.port", port)
        session = Session.getInstance(prop, null)
        message = MimeMessage(session)
        multipart = MimeMultipart("mixed")
    }

    fun setRecipient(vararg names: String) {
        val allToUsers = mutableListOf<InternetAddress>()
        names.forEach {
            val toUser = InternetAddress(it)
            allToUsers.add(toUser)
        }
        // Replaces any earlier TO list; an address that fails to parse throws from the
        // InternetAddress constructor.
        message.setRecipients(Message.RecipientType.TO, allToUsers.toTypedArray())
    }

    fun sendAnnex(title: String, filePath: String) {
        message.subject = title //主题
        val file = File(filePath)
        val source = FileDataSource(file) //附件
        val dataHandler = DataHandler(source)
        val bodyPart = MimeBodyPart()
        bodyPart.dataHandler = dataHandler
        // The attachment is named after the file's own name.
        bodyPart.fileName = source.name
        multipart.addBodyPart(bodyPart)
    }

    fun send(user: String, pwd: String) {
        try {
            message.sentDate = Date()
            // Attachments must be added before this call, which sets the multipart as the content.
            message.setContent(multipart)
            message.setFrom(user) //自己的邮箱
            val transport: Transport = session.getTransport("smtp")
            try {
                // Host and port are the ones given to init.
                transport.connect(prop.getProperty("mail.smtp.host"), user, pwd)
                transport.sendMessage(message, message.allRecipients)
            } finally {
                transport.close()
            }
        } catch (e: Exception) {
            // Failures are printed and passed on to the caller.
            e.printStackTrace()
            throw e
        }
    }
}
