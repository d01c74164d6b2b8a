/*
 * Drives a two-level shopping cart list: each group is a shop entry, and its children are the
 * products stored in the map under that shop's company id. The adapter only displays state and
 * forwards user actions. Checkbox taps go to CheckInterface and quantity changes go to
 * ModifyCountInterface.numChange, so the host must update the entities and refresh the list for
 * the display to change. The public edit flag picks the child layout: the normal one opens the
 * product page on tap, and the edit one has minus, plus and a typed count that is clamped between
 * 1 and the stock when it loses focus.
 */
package com.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.activity.ActivityCompany;
import com.activity.ActivityProductDetail;
import com.common.ImageLoad;
import com.entity.ShoppingCarChildEntity;
import com.entity.ShoppingCarParentEntity;

import java.util.List;
import java.util.Map;

import org.obvaren.fzdzjy.R;

/**
 * 说明：购物车Adapter
 */
public class ShopCarExpandAdapter extends BaseExpandableListAdapter {

    private Context context;
    private List<ShoppingCarParentEntity> groups;
    /**
     * Keyed by company id; each group's getCompany_id must have an entry here, because
     * getChildrenCount and getChild read it without a check.
     */
    private Map<String, List<ShoppingCarChildEntity>> children;
    private CheckInterface checkInterface;
    private ModifyCountInterface modifyCountInterface;
    private InputMethodManager mInputMethodManager;
    /**
     * Read only in getChildView, so after changing it the host must refresh the list before
     * visible rows switch layouts.
     */
    public Boolean edit = false;

    public ShopCarExpandAdapter(List<ShoppingCarParentEntity> groups, Map<String, List<ShoppingCarChildEntity>> children, Context context) {
        this.groups = groups;
        this.children = children;
        this.context = context;
        // Kept so the count field can show and hide the soft keyboard as its focus changes.
        mInputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    public void setCheckInterface(CheckInterface checkInterface) {
        this.checkInterface = checkInterface;
    }

    public void setModifyCountInterface(ModifyCountInterface modifyCountInterface) {
        this.modifyCountInterface = modifyCountInterface;
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        String groupId = groups.get(groupPosition).getCompany_id();
        return children.get(groupId).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        List<ShoppingCarChildEntity> childs = children.get(groups.get(groupPosition).getCompany_id());
        return childs.get(childPosition);
    }

    /**
     * Every group and child id is 0, which matches hasStableIds returning false.
     */
    @Override
    public long getGroupId(int groupPosition) {
        return 0;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return 0;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupHolder gholder;
        // Views are inflated once and their lookups are kept in a GroupHolder tag; recycled views
        // reuse that holder and are fully rebound below.
        if (convertView == null) {
            gholder = new GroupHolder();
            convertView = View.inflate(context, R.layout.item_shopcar_group, null);
            gholder.cb_check = (CheckBox) convertView.findViewById(R.id.checkbox_group);
            gholder.tv_group_name = (TextView) convertView.findViewById(R.id.group_name);
            gholder.tv_group_edit = (TextView) convertView.findViewById(R.id.edit_group);
            gholder.group_view = convertView.findViewById(R.id.group_view);
            gholder.group_line = convertView.findViewById(R.id.group_line);
            gholder.img = (ImageView) convertView.findViewById(R.id.group_img);
            convertView.setTag(gholder);
        } else {
            gholder = (GroupHolder) convertView.getTag();
        }
        // The first shop has no spacer or divider above it; every other shop shows both.
        if (groupPosition == 0) {
            gholder.group_view.setVisibility(View.GONE);
            gholder.group_line.setVisibility(View.GONE);
        } else {
            gholder.group_view.setVisibility(View.VISIBLE);
            gholder.group_line.setVisibility(View.VISIBLE);
        }
        final ShoppingCarParentEntity group = groups.get(groupPosition);
        // The logo loads only when it is non-empty; otherwise a reused view is cleared.
        if (!group.getCompany_logo().equals("")) {
            LoadImage(gholder.img, group.getCompany_logo());
        } else {
            gholder.img.setImageDrawable(null);
        }
        // The checkbox mirrors the entity's state; a tap does not change the entity and is only
        // reported to checkInterface.
        gholder.cb_check.setChecked(group.getCheck());
        gholder.tv_group_name.setText(group.getCompany_name());
        final GroupHolder holder = gholder;
        // checkInterface is called without a null check, so it must be set before the user can
        // tap; modifyCountInterface in the child rows has the same requirement.
        gholder.cb_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.cb_check.setChecked(((CheckBox) v).isChecked());
                checkInterface.checkGroup(groupPosition, ((CheckBox) v).isChecked());
            }
        });
        // Tapping elsewhere on the group row opens ActivityCompany with the company id under the
        // "id" extra.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ActivityCompany.class);
                intent.putExtra("id", group.getCompany_id());
                context.startActivity(intent);
            }
        });

        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild,
                             View convertView, ViewGroup parent) {
        ChildHolder cholder;
        if (convertView == null) {
            cholder = new ChildHolder();
            convertView = View.inflate(context, R.layout.item_shopcar_child, null);
            cholder.cb_check = (CheckBox) convertView.findViewById(R.id.checkbox_child);
            cholder.iv_pic = (ImageView) convertView.findViewById(R.id.img_child);
            cholder.tv_product_name = (TextView) convertView.findViewById(R.id.child_name);
            cholder.tv_product_type = (TextView) convertView.findViewById(R.id.child_type);
            cholder.tv_price = (TextView) convertView.findViewById(R.id.child_price);
            cholder.tv_count = (TextView) convertView.findViewById(R.id.child_count);
            cholder.lin_sub = (LinearLayout) convertView.findViewById(R.id.lin_sub);
            cholder.tv_count_edit = (EditText) convertView.findViewById(R.id.tv_count_edit);
            //禁止长按选中文字
            cholder.tv_count_edit.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    return true;
                }
            });
            cholder.lin_add = (RelativeLayout) convertView.findViewById(R.id.lin_add);
            cholder.tv_product_type_edit = (TextView) convertView.findViewById(R.id.child_edit_type);
            cholder.rel_nomal = (RelativeLayout) convertView.findViewById(R.id.rel_child_nomal);
            cholder.rel_edit = (RelativeLayout) convertView.findViewById(R.id.rel_child_edit);
            convertView.setTag(cholder);
        } else {
            cholder = (ChildHolder) convertView.getTag();
        }
        // The entity is captured as final so the listeners below act on this row's product.
        final ShoppingCarChildEntity product = (ShoppingCarChildEntity) getChild(groupPosition, childPosition);
        LoadImage(cholder.iv_pic, product.getGpic());
        cholder.tv_product_name.setText(product.getGoodname());
        cholder.cb_check.setChecked(product.getCheck());
        // INVISIBLE rather than GONE keeps the spec text's space in the layout when there is no
        // spec; getSpec_info must not return null.
        if (product.getSpec_info().equals("")) {
            cholder.tv_product_type.setVisibility(View.INVISIBLE);
            cholder.tv_product_type_edit.setVisibility(View.INVISIBLE);
        } else {
            cholder.tv_product_type.setVisibility(View.VISIBLE);
            cholder.tv_product_type_edit.setVisibility(View.VISIBLE);
            cholder.tv_product_type.setText(product.getSpec_info());
            cholder.tv_product_type_edit.setText(product.getSpec_info());
        }
        cholder.tv_price.setText("¥ " + product.getUnitprice());
        // The count is a string; the normal layout shows it as "×3", and the edit field shows the
        // bare "3" for the same value.
        cholder.tv_count.setText("×" + product.getNums());
        cholder.tv_count_edit.setText(product.getNums());
        // Each bind sets both layouts, so recycled views follow the current value of the edit
        // flag.
        if (edit) {
            cholder.rel_nomal.setVisibility(View.GONE);
            cholder.rel_edit.setVisibility(View.VISIBLE);
        } else {
            cholder.rel_nomal.setVisibility(View.VISIBLE);
            cholder.rel_edit.setVisibility(View.GONE);
        }
        final ChildHolder holder = cholder;
        cholder.cb_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.cb_check.setChecked(((CheckBox) v).isChecked());
                checkInterface.checkChild(groupPosition, childPosition, ((CheckBox) v).isChecked());
            }
        });
        cholder.lin_sub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // At a count of 1, minus only shows a toast; at 4 it asks numChange for 3. The
                // count is parsed from the entity on each click, so it must be a decimal integer
                // string.
                if (Integer.parseInt(product.getNums()) == 1) {
                    Toast.makeText(context, "不能再少了", Toast.LENGTH_SHORT).show();
                } else {
                    int nums = Integer.parseInt(product.getNums()) - 1;
                    modifyCountInterface.numChange(groupPosition, childPosition, holder.tv_count_edit, nums);
                }
            }
        });
        cholder.lin_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Plus is refused once the count reaches the stock: with nums "5" and stock "5" a
                // toast shows, and with nums "4" numChange gets 5.
                if (Integer.parseInt(product.getNums()) >= Integer.parseInt(product.getStock())) {
                    Toast.makeText(context, "库存不足", Toast.LENGTH_SHORT).show();
                } else {
                    int nums = Integer.parseInt(product.getNums()) + 1;
                    modifyCountInterface.numChange(groupPosition, childPosition, holder.tv_count_edit, nums);
                }
            }
        });
        // Touching the edit area moves focus to the container, which takes it from the count field
        // and so fires that field's focus-loss branch below; returning false lets the touch
        // continue to the child views.
        cholder.rel_edit.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                holder.rel_edit.setFocusable(true);
                holder.rel_edit.setFocusableInTouchMode(true);
                holder.rel_edit.requestFocus();
                return false;
            }
        });
        cholder.tv_count_edit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // When the field gains focus it asks for the soft keyboard.
                if (hasFocus) {
                    holder.tv_count_edit.setFocusable(true);
                    holder.tv_count_edit.setFocusableInTouchMode(true);
                    holder.tv_count_edit.requestFocus();
                    holder.tv_count_edit.findFocus();
                    mInputMethodManager.showSoftInput(holder.tv_count_edit, InputMethodManager.SHOW_FORCED);
                } else {
                    // When the field loses focus the keyboard is hidden, and the typed count is
                    // checked against 1 and the stock before it is reported.
                    if (mInputMethodManager.isActive()) {
                        mInputMethodManager.hideSoftInputFromWindow(holder.tv_count_edit.getWindowToken(), 0);
                    }
                    // product.getNums() here is the count at bind time and is used to restore the
                    // field if it was left empty.
                    result(groupPosition, childPosition, holder.tv_count_edit, product.getStock(), product.getNums());
                }
            }
        });
        // A tap on the normal layout opens ActivityProductDetail with the good id under the "id"
        // extra.
        cholder.rel_nomal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ActivityProductDetail.class);
                intent.putExtra("id", product.getGoodid());
                context.startActivity(intent);
            }
        });
        return convertView;
    }

    /**
     * Children are not selectable in the list itself; their taps are handled by the listeners set
     * in getChildView.
     */
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }

    private class GroupHolder {

        CheckBox cb_check;
        TextView tv_group_name;
        TextView tv_group_edit;
        View group_view;
        View group_line;
        ImageView img;
    }

    private class ChildHolder {

        CheckBox cb_check;
        ImageView iv_pic;
        TextView tv_product_name;
        TextView tv_product_type;
        TextView tv_price;
        TextView tv_count;
        LinearLayout lin_sub;
        EditText tv_count_edit;
        RelativeLayout lin_add;
        TextView tv_product_type_edit;
        RelativeLayout rel_nomal;
        RelativeLayout rel_edit;
    }

    /**
     * Receives checkbox taps; the adapter passes the new checked state and leaves updating the
     * entities to the implementer.
     */
    public interface CheckInterface {
        /**
         * 组选框状态改变触发的事件
         *
         * @param groupPosition 组元素位置
         * @param isChecked     组元素选中与否
         */
        public void checkGroup(int groupPosition, boolean isChecked);

        /**
         * 子选框状态改变时触发的事件
         *
         * @param groupPosition 组元素位置
         * @param childPosition 子元素位置
         * @param isChecked     子元素选中与否
         */
        public void checkChild(int groupPosition, int childPosition, boolean isChecked);
    }

    /**
     * Receives the requested new count together with that row's count EditText; the adapter never
     * writes the count into the entity itself.
     */
    public interface ModifyCountInterface {
        public void numChange(int groupPosition, int childPosition, View showCountView, int num);
    }

    protected void LoadImage(ImageView imageView, String url) {
        ImageLoad imageLoad = new ImageLoad(context);
        imageLoad.displayImage(imageView, url);
    }

    // 比较结果,输入的商品数量
    private void result(int groupPosition, int childPosition, EditText editText, String stock, String num) {
        // An empty field gets back the count from bind time. Otherwise the typed number is
        // clamped: with stock 5, typing 0 reports 1 after a toast, typing 8 reports 5 after a
        // toast, and typing 3 reports 3. Both the typed text and the stock must parse as ints.
        if (!editText.getText().toString().equals("")) {
            int nums = Integer.parseInt(editText.getText().toString());
            int stockCount = Integer.parseInt(stock);
            Log.e("123", nums + "---" + stockCount);
            if (nums <= 0) {
                Toast.makeText(context, "不能再少了", Toast.LENGTH_SHORT).show();
                modifyCountInterface.numChange(groupPosition, childPosition, editText, 1);
            } else if (nums > stockCount) {
                Toast.makeText(context, "库存不足", Toast.LENGTH_SHORT).show();
                modifyCountInterface.numChange(groupPosition, childPosition, editText, stockCount);
            } else {
                modifyCountInterface.numChange(groupPosition, childPosition, editText, nums);
            }
        } else {
            editText.setText(num);
        }
    }
}
