/*
 * Builds an EmailSender from the stored mail settings, falling back to a default host, port 465
 * and an empty recipient, user and password, then attaches the zip and sends with the stored
 * account. A null from MMKV makes !! throw, which lands in the same catch.
 */
package com.zalsano.general.utils

import com.tencent.mmkv.MMKV
import com.zalsano.general.model.EmailSender

/**
 * @title 日志邮件：邮件服务器、端口、账号和收件人都是设置（MMKV "mail_host" "mail_port" "mail_user" "mail_pwd" "mail_to"）
 */
object EmailUtil {

    /** 阻塞，在后台线程调用；失败只记日志 */
    fun sendEmail(subject: String, zipPath: String) {
        try {
            val kv = MMKV.defaultMMKV()!!
            EmailSender().apply {
                init(kv.decodeString("mail_host", "smtp.exmail.qq.com")!!, kv.decodeString("mail_port", "465")!!)
                setRecipient(kv.decodeString("mail_to", "")!!)
                sendAnnex(subject, zipPath)
                send(kv.decodeString("mail_user", "")!!, kv.decodeString("mail_pwd", "")!!)
            }
        } catch (e: Exception) {
            Logger.e("日志邮件发送失败 $e")
        }
    }
}
