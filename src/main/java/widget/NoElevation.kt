package widget

import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ButtonElevation
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

/** A button elevation of none, pressed or not. */
@Composable
fun noElevation(): ButtonElevation = ButtonDefaults.elevation(defaultElevation = 0.dp, pressedElevation = 0.dp)
