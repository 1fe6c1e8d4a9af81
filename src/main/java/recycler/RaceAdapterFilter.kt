package recycler

import android.content.Context
import androidx.recyclerview.widget.DividerItemDecoration

/** Divider between the rows of the race birds list. */
class RaceAdapterFilter(context: Context) : DividerItemDecoration(context, VERTICAL)
