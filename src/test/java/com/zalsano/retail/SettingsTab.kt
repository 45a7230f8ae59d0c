package com.zalsano.retail

import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.zalsano.general.weidget.ButtonGroup
import com.zalsano.retail.view.fragment.SettingMainFragment

/** Opens the settings tab as a cashier does and gives the screen its navigation host shows. */
fun Till.openSettings(): SettingMainFragment {
    main.mViewBinding.settingRb.performClick()
    return waitFor { settingScreen() as SettingMainFragment }
}

/** The screen the settings tab shows now. */
fun Till.settingScreen(): Fragment =
    main.supportFragmentManager.findFragmentById(R.id.main_frame)!!.childFragmentManager
        .findFragmentById(R.id.container)!!.childFragmentManager.primaryNavigationFragment!!

/** Taps the view on screen (any window) whose text is [text]. */
fun clickText(text: String) {
    WindowManagerGlobal.getInstance().windowViews.firstNotNullOf { find(it, text) }.performClick()
    idle()
}

private fun find(view: View, text: String): View? = when {
    view is TextView && view.text.toString() == text -> view
    view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
    else -> null
}

fun ButtonGroup.left() = findViewById<View>(R.id.leftBtn).performClick().also { idle() }
fun ButtonGroup.right() = findViewById<View>(R.id.rightBtn).performClick().also { idle() }

/** The view with this id in any window on screen (popups are windows of their own). */
fun <T : View> viewOnScreen(id: Int): T = WindowManagerGlobal.getInstance().windowViews.reversed().firstNotNullOf { it.findViewById<T>(id) }
