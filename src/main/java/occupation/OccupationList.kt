/*
 * Draws the occupation picker as one lazy column. For each group in the view model it emits a
 * single heading item on a light grey background, followed by one clickable row per job. Groups
 * and jobs therefore share one flat scrolling list. Only the tapped job's string is passed to
 * onSelected; the group it belongs to is not.
 */
package occupation

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.occupation.ChooseOccupationViewModel
import theme.AppColors
import theme.AppTextSizes
import theme.AppTypography

/** The occupation groups, each a heading over its jobs; tapping a job hands it to onSelected. */
@Composable
fun OccupationList(viewModel: ChooseOccupationViewModel, onSelected: (String) -> Unit) {
    LazyColumn(Modifier.fillMaxWidth()) {
        // A plain forEach inside the LazyColumn builder, so items are added in order, heading
        // first and then its jobs. For example, two groups of three jobs each give eight items.
        viewModel.occupations.forEach { occupation ->
            item {
                Text(
                    text = occupation.name,
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(Color(0xFFF6F7F7))
                        .padding(horizontal = 16.dp, vertical = 8.dp),
                    color = AppColors.sectionTitle,
                    fontSize = AppTextSizes.button,
                    fontWeight = FontWeight.Bold,
                )
            }
            // Job rows are given no keys, so the column identifies them by their position.
            items(occupation.jobs) { job ->
                Text(
                    text = job,
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { onSelected(job) }
                        .padding(horizontal = 16.dp, vertical = 12.dp),
                    style = AppTypography.body,
                )
            }
        }
    }
}
