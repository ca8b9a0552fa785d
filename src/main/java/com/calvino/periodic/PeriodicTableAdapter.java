package com.calvino.periodic;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * {@link RecyclerView.Adapter} that displays the periodic table cards and makes a call to the
 * {@link PeriodicTableAdapter.OnCardClickListener} when one is set.
 */
public class PeriodicTableAdapter extends RecyclerView.Adapter<PeriodicTableAdapter.CardHolder> {

    /**
     * Interface for receiving onCardClick events.
     */
    public interface OnCardClickListener {
        void onCardClick(View view, int position);
    }

    /**
     * The three arrays run in parallel, so index i of each describes the same card.
     */
    private String[] symbols = new String[0];
    private String[] numbers = new String[0];
    private String[] details = new String[0];

    private LayoutInflater inflater;

    // Member variable to handle item onCardClick events
    private OnCardClickListener clickListener;

    /**
     * Creates a new {@link PeriodicTableAdapter}
     *
     * @param context the {@link Context} to use
     */
    PeriodicTableAdapter(Context context, String[] symbols, String[] numbers, String[] details) {
        // The arrays are held by reference, not copied.
        inflater = LayoutInflater.from(context);
        this.symbols = symbols;
        this.numbers = numbers;
        this.details = details;
    }


    /**
     * Returns the number of cards in the data set held by the adapter.
     *
     * @return The number of cards in the data set.
     */
    @Override
    public int getItemCount() {
        // The count comes from symbols alone, so numbers and details must be at least as long or
        // binding throws ArrayIndexOutOfBoundsException.
        return symbols.length;
    }

    /**
     * Called when RecyclerView needs a new {@link CardHolder} of the given type to represent
     * a card. This new CardHolder will be used to display items in the data set.
     *
     * @param parent The ViewGroup into which the new View will be added after it is bound to
     *               an adapter position.
     * @param viewType The view type of the new View.
     *
     * @return A new CardHolder that holds a View of the given view type.
     */
    @Override
    public CardHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createCardHolder(parent, viewType);
    }

    /**
     * Called by RecyclerView to display the data at the specified position. This method updates
     * the contents of the card to reflect the item at the given position.
     *
     * @param holder The CardHolder which should be updated to represent the contents of the
     *               item at the given position in the data set.
     * @param position The position of the item within the data set.
     */
    @Override
    public void onBindViewHolder(CardHolder holder, int position) {
        bindCard(holder, position);
    }

    /**
     * Sets the texts of the card and picks its background by position.
     *
     * @param holder   the card holder.
     * @param position to bind.
     */
    public void bindCard(CardHolder holder, final int position) {

        final String symbol = symbols[position];
        final String number = numbers[position];
        final String detail = details[position];

        holder.symbolView.setText(symbol);
        holder.numberView.setText(number);
        holder.detailView.setText(detail);

        // The colour depends only on the position, not on the symbol text. The arrays must follow
        // these fixed index sets: 0 is a nonmetal, 1–6 alkali metals, 170–175 noble gases. Every
        // branch sets a background, so a recycled card never keeps an earlier colour.
        if (position == 1 || position == 2 || position == 3 ||
                position == 4 || position == 5 || position == 6) {
            holder.card.setBackgroundResource(R.drawable.pt_square_alkali_metals);
        } else if (position == 11 || position == 12 || position == 13 ||
                position == 14 || position == 15 || position == 16) {
            holder.card.setBackgroundResource(R.drawable.pt_square_alkali_earth_metals);
        } else if (position == 23 || position == 24 ||
                position == 33 || position == 34 || position == 35 ||
                position == 36 ||
                position == 43 || position == 44 || position == 45 ||
                position == 46 ||
                position == 53 || position == 54 || position == 55 ||
                position == 56 ||
                position == 63 || position == 64 || position == 65 ||
                position == 66 ||
                position == 73 || position == 74 || position == 75 ||
                position == 76 ||
                position == 83 || position == 84 || position == 85 ||
                position == 93 || position == 94 || position == 95 ||
                position == 103 || position == 104 || position == 105 ||
                position == 113 || position == 114 || position == 115 ||
                position == 116 ||
        position == 86 || position == 96 || position == 106) {
            holder.card.setBackgroundResource(R.drawable.pt_square_transition_metals);
        } else if (position == 122 || position == 123 || position == 124 ||
                position == 125 || position == 134 || position == 135 ||
                position == 145 || position == 155) {
            holder.card.setBackgroundResource(R.drawable.pt_square_post_transition_metals);
        } else if (position == 121 || position == 132 || position == 133 ||
                position == 143 || position == 144 || position == 154 ||
                position == 165) {
            holder.card.setBackgroundResource(R.drawable.pt_square_metalloids);
        } else if (position == 0 || position == 131 ||position == 141 ||
                position == 142 || position == 151 || position == 152 ||
                position == 153) {
            holder.card.setBackgroundResource(R.drawable.pt_square_nonmetals);
        } else if (position == 161 || position == 162 || position == 163 ||
                position == 164) {
            holder.card.setBackgroundResource(R.drawable.pt_square_halogens);
        } else if (position == 170 || position == 171 || position == 172 ||
                position == 173 || position == 174 || position == 175) {
            holder.card.setBackgroundResource(R.drawable.pt_square_noble_gases);
        } else if (position == 28 || position == 38 || position == 48 ||
                position == 58 || position == 68 || position == 78 ||
                position == 88 || position == 98 || position == 108 ||
                position == 118 || position == 128 || position == 138 ||
                position == 148 || position == 158 || position == 168) {
            holder.card.setBackgroundResource(R.drawable.pt_square_lanthanides);
        } else if (position == 29 || position == 39 || position == 49 ||
                position == 59 || position == 69 || position == 79 ||
                position == 89 || position == 99 || position == 109 ||
                position == 119 || position == 129 || position == 139 ||
                position == 149 || position == 159 || position == 169) {
            holder.card.setBackgroundResource(R.drawable.pt_square_actinides);
        } else if (position == 126 || position == 136 || position == 146 ||
                position == 156 || position == 166 || position == 176) {
            holder.card.setBackgroundResource(R.drawable.pt_square_unknown);
        } else {
            // Any index not listed, e.g. 7 or 10, gets the plain square colour instead of a
            // category.
            holder.card.setBackgroundResource(R.color.background_periodic_table_square);
        }
    }

    /**
     * The view holder that displays the card.
     */
    public class CardHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        TextView symbolView;
        TextView numberView;
        TextView detailView;
        final ConstraintLayout card;

        /**
         * Looks up the three text views and the card once per holder. Clicks are taken on the
         * whole item view.
         */
        CardHolder(View itemView) {
            super(itemView);

            // Easily store all views in this view holder
            symbolView = itemView.findViewById(R.id.pt_symbol);
            numberView = itemView.findViewById(R.id.pt_number);
            detailView = itemView.findViewById(R.id.pt_detail);

            card = itemView.findViewById(R.id.pt_card);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Clicks do nothing while clickListener is null.
            if (clickListener != null) {
                clickListener.onCardClick(v, getAdapterPosition());
            }
        }
    }

    public CardHolder createCardHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the view itself. The parent is still
        // passed so the layout params from periodic_table_item apply.
        View itemView = inflater.inflate(R.layout.periodic_table_item, parent, false);
        return new CardHolder(itemView);
    }
}
