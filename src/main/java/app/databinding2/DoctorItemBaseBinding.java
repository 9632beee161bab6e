/*
 * Holds the eleven item_doctor views as final fields, named after the layout ids and set once from
 * the subclass's bindings array. It declares no binding variables.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Base for the item_doctor card.
 */
public abstract class DoctorItemBaseBinding extends ViewDataBinding {
    public final TextView btnAppointment;
    public final TextView btnConsult;
    /**
     * Filled from slot 0, the layout's root view, so the card is also this binding's root.
     */
    public final CardView cardView;
    public final ImageView ivAvatar;
    public final TagFlowLayout tagFlow;
    public final TextView tvAppointment;
    public final TextView tvDepartment;
    public final TextView tvHospital;
    public final TextView tvName;
    public final TextView tvSpecialize;
    public final TextView tvVideoProduct;

    /**
     * Arguments are in field order, not slot order: DoctorItemBinding passes slot 9 first as
     * btnAppointment and slot 0 third as cardView.
     */
    public DoctorItemBaseBinding(Object bindingComponent, View root, int localFieldCount
            , TextView btnAppointment, TextView btnConsult, CardView cardView, ImageView ivAvatar
            , TagFlowLayout tagFlow, TextView tvAppointment, TextView tvDepartment, TextView tvHospital
            , TextView tvName, TextView tvSpecialize, TextView tvVideoProduct) {
        super(bindingComponent, root, localFieldCount);
        this.btnAppointment = btnAppointment;
        this.btnConsult = btnConsult;
        this.cardView = cardView;
        this.ivAvatar = ivAvatar;
        this.tagFlow = tagFlow;
        this.tvAppointment = tvAppointment;
        this.tvDepartment = tvDepartment;
        this.tvHospital = tvHospital;
        this.tvName = tvName;
        this.tvSpecialize = tvSpecialize;
        this.tvVideoProduct = tvVideoProduct;
    }
}
