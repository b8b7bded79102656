package main

import android.content.Context
import android.content.SharedPreferences
import android.util.Log

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.colorspace.ColorSpaces
import androidx.compose.ui.graphics.colorspace.DoubleFunction
import androidx.compose.ui.graphics.colorspace.Rgb
import androidx.compose.ui.text.TextInclusionStrategy

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.firebase.FirebaseCommonRegistrar
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.core.FirestoreClient
import com.google.firebase.messaging.FcmBroadcastProcessor
import com.google.firebase.platforminfo.LibraryVersionComponent

import f4.j_2

import io.github.jan.supabase.postgrest.PropertyConversionMethod

import storage.AppPreferences

import t5.t_2

/**
 * One class serves many single-method interfaces; kind picks the branch for the interfaces that
 * share an implementation, and methods that ignore kind behave the same for every instance.
 */
class LiquidGlassTabBarUpdate(val kind: Int) : DoubleFunction, TextInclusionStrategy, LibraryVersionComponent.VersionExtractor<Any?>, Continuation<Any?, Any?>, OnSuccessListener<Any?>, PropertyConversionMethod, OnCompleteListener<Any?> {
    override fun extract(o: Any?): String {
        // The cast throws ClassCastException if the argument is not a Context.
        val context = o as Context
        when (kind) {
            // Only kind 6 takes this path; every other kind, including unknown ones, falls to the
            // default extractor.
            6 -> return FirebaseCommonRegistrar.c(context)
            else -> return FirebaseCommonRegistrar.a(context)
        }
    }
    override fun invoke(d: Double): Double {
        when (kind) {
            // Kinds 1 and 2 pick specific transfer functions; any other kind, such as 0 or 6, uses
            // the Rgb function.
            1 -> return ColorSpaces.b(d)
            2 -> return ColorSpaces.f(d)
            else -> return Rgb.e(d)
        }
    }
    override fun isIncluded(rect: Rect, rect1: Rect): Boolean {
        return TextInclusionStrategy.Companion.a(rect, rect1)
    }
    /**
     * Runs on completion of the FCM token request; the token is kept in preferences under
     * "fcm_device_token".
     */
    override fun onComplete(task: Task<Any?>) {
        if (task.isSuccessful) {
            val result = task.result as String?
            Log.d("MainActivity", "FCM token received")
            // A successful task with a null result throws NullPointerException here, after the log
            // line has already been written.
            val token: String = result!!
            val prefs: SharedPreferences? = AppPreferences.prefs
            // If preferences are not yet initialised the token is silently dropped.
            if (prefs != null) {
                val editor = prefs.edit()
                if (editor != null) {
                    val editor1 = editor.putString("fcm_device_token", token)
                    if (editor1 != null) {
                        // apply writes asynchronously, so a read right after may still come from
                        // memory only.
                        editor1.apply()
                    }
                }
            }
        } else {
            // task.exception may be null; the log call still succeeds.
            Log.e("MainActivity", "Failed to get FCM token", task.exception)
        }
    }
    override fun onSuccess(o: Any?) {
        (o as j_2).halfClose()
    }
    @Throws(FirebaseFirestoreException::class)
    override fun then(task: Task<Any?>): Any? {
        when (kind) {
            // Kind 8 picks the Firestore continuation; every other kind uses the FCM broadcast
            // one, which may throw the declared exception.
            8 -> return FirestoreClient.h(task)
            else -> return FcmBroadcastProcessor.c(task)
        }
    }
    override fun invoke(value: t_2): String {
        return PropertyConversionMethod.Companion.a(value)
    }
}
