package app.webbridge

import androidx.activity.OnBackPressedCallback

/** The back delegate's handling (OnBackPressedCallback.handleOnBackPressed, called c() by BackPressHandler). */
internal fun OnBackPressedCallback.c() = handleOnBackPressed()
