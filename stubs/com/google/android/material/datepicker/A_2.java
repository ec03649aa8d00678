// Stand-in for Material's YearGridAdapter (obfuscated com.google.android.material.datepicker.A_2).
package com.google.android.material.datepicker;

import androidx.recyclerview.widget.RecyclerView;

public abstract class A_2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
}
