package ui

import androidx.compose.ui.Modifier

/** This modifier followed by [modifier] when [condition] holds, else this modifier alone. */
fun Modifier.thenIf(condition: Boolean, modifier: Modifier.() -> Modifier): Modifier = if (condition) modifier() else this
