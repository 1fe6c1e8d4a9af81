package adapters;

import app.databinding.ClubYearBindingBase;
import app.parcel3.a2_2;

/**
 * Keeps the year row binding for MultiAdapter's type 1 rows.
 */
public final class YearViewHolder extends a2_2 {

    public final ClubYearBindingBase binding;

    public YearViewHolder(ClubYearBindingBase binding) {
        super(binding.r);
        this.binding = binding;
    }
}
