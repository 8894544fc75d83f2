package app.ui2;

import androidx.lifecycle.ViewModel;

/**
 * Adds no members to ViewModel.
 */
public final class BaseStateHolder extends ViewModel {}
