/*
 * Holds the commit row of the rating page: an anonymity checkbox and a commit button, bound from a
 * COMMIT_OP cell. Binding keeps references to the CheckComponent and the ButtonComponent. The view
 * listeners pass user actions to EventManager with those references.
 */
package com.taobao.tao.rate.kit.holder.commit;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.taobao.tao.rate.data.cell.CellType;
import com.taobao.tao.rate.data.cell.RateCell;
import com.taobao.tao.rate.data.component.RateComponent;
import com.taobao.tao.rate.data.component.basic.ButtonComponent;
import com.taobao.tao.rate.data.component.basic.CheckComponent;
import com.taobao.tao.rate.kit.R;
import com.taobao.tao.rate.kit.engine.IRateContext;
import com.taobao.tao.rate.kit.event.EventManager;
import com.taobao.tao.rate.kit.holder.RateHolder;

public class CommitOpHolder extends RateHolder<RateCell> {
    Button mCommitBtn;
    CheckBox mAnonyBox;

    /**
     * Set during binding and read by the listeners; each stays null until a matching component is
     * bound.
     */
    CheckComponent mCheckComponent;
    ButtonComponent mButtonComponent;

    public CommitOpHolder(IRateContext rateContext) {
        super(rateContext);
    }

    @Override
    protected ViewGroup makeViewInternal(ViewGroup parent) {
        ViewGroup viewGroup = (ViewGroup) inflate(R.layout.rate_commit_op, parent, false);

        mAnonyBox = (CheckBox) viewGroup.findViewById(R.id.cb_rate_anony);
        // Every change in checked state is forwarded, including one caused by setChecked during
        // binding when the bound value differs from the current state.
        mAnonyBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                EventManager.onCheckClick(mCheckComponent, isChecked);
            }
        });

        mCommitBtn = (Button) viewGroup.findViewById(R.id.bt_rate_commit);
        mCommitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Forwards the click with the current context and the bound ButtonComponent.
                EventManager.onButtonClick(getRateContext(), mButtonComponent);
            }
        });
        return viewGroup;
    }

    @Override
    protected boolean bindDataInternal(RateCell component) {
        if (component.getType() != CellType.COMMIT_OP) {
            return false;
        }

        // Hidden first so the checkbox appears only when the cell has a CheckComponent. If a cell
        // has several components of one kind, the last one wins.
        mAnonyBox.setVisibility(View.GONE);
        for (RateComponent rateComponent : component.getComponentList()) {
            if (rateComponent instanceof CheckComponent) {
                mCheckComponent = (CheckComponent) rateComponent;
                mAnonyBox.setText(mCheckComponent.name);
                mAnonyBox.setContentDescription(mCheckComponent.name);
                mAnonyBox.setVisibility(View.VISIBLE);
                mAnonyBox.setChecked(mCheckComponent.isChecked);
                // A disabled component turns off both enabled and clickable state, so the box
                // shows its value but cannot be toggled.
                mAnonyBox.setEnabled(!mCheckComponent.isDisabled);
                mAnonyBox.setClickable(!mCheckComponent.isDisabled);

            } else if (rateComponent instanceof ButtonComponent) {
                mButtonComponent = (ButtonComponent) rateComponent;
                mCommitBtn.setContentDescription(mButtonComponent.name);
                mCommitBtn.setText(mButtonComponent.name);
            }
        }
        return true;
    }

    @Override
    public void onDestroy() {

    }
}
