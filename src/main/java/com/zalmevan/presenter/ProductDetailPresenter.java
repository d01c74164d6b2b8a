/*
 * Drives the product detail screen. It fetches detail and posts cart additions through two
 * separate ProductDetailModel instances and reports their results to the ProductDetailView. It
 * also builds the UI helpers the screen needs: the popup menu, the spec picker contents, the
 * phone-call confirmation, the chat and collect actions, and the share dialog. Several actions end
 * by calling back into the view, either to show a toast or to start another activity with a Bundle
 * of extras. The share dialog reads its title, text and link from fields that initShare fills just
 * before showing it.
 */
package com.zalmevan.presenter;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.MyApplication;
import com.activity.ActivityCompany;
import com.activity.ActivityFriendCiclePublish;
import com.activity.ActivityImageWebPerview;
import com.activity.ActivityMainHome;
import com.activity.ActivityProductDetail;
import com.common.Collects;
import com.common.CommonUntil;
import com.common.Constant;
import com.common.UserUntil;
import com.custom.CustomDialog;
import com.entity.ProductDetailEntity;
import com.zalmevan.OnLoadCompleteListener;
import com.zalmevan.model.BaseModel;
import com.zalmevan.model.ProductDetailModel;
import com.zalmevan.view.ProductDetailView;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import io.rong.imkit.RongIM;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.obvaren.fzdzjy.R;
import org.obvaren.fzdzjy.databinding.ActivityProductDetailsDialogBinding;

public class ProductDetailPresenter {


	ProductDetailView productDetailView;
	ProductDetailPresenter productDetailPresenter;
	Context context;
	private PopupWindow mPopupWindow;
	/**
	 * model serves only load and detailModel serves only addProdcutShop. Each ProductDetailModel
	 * keeps just the last listener it was given, so two instances keep a cart response from
	 * reaching the detail listener and the reverse.
	 */
	BaseModel model;
	ProductDetailModel detailModel;
	private String mProductId="";
	/**
	 * Share state set by initShare and read later by the share buttons' click handlers.
	 */
	private UMImage image = null;
	private Dialog mDialog;
	private String mShareTitle = "";
	private String mShareConytent = "";
	private String mShareUrl = "";
	public ProductDetailPresenter(ProductDetailPresenter productDetailPresenter, ProductDetailView productDetailView, Context context,String mProductId) {
		this.productDetailView=productDetailView;
		this.productDetailPresenter=productDetailPresenter;
		this.mProductId=mProductId;
		this.context=context;
		// Both models get the same context and product id, so detail requests and cart requests
		// target the same product.
		detailModel=new ProductDetailModel(context,mProductId);
		model =new ProductDetailModel(context,mProductId);
	}
	public void load(){
		// Starts the detail GET; the raw JSON goes straight to getRefreshView and any error text
		// goes to error.
		model.loadData(new OnLoadCompleteListener() {

			@Override
			public void onLoadRequest(String text) {

				productDetailView.getRefreshView(text);	
			}

			@Override
			public void onLoadError(String text) {
				productDetailView.error(text);
			}

			@Override
			public void onLoadComplete(Object text) {
			}
		});
	}
	
	public void addProdcutShop(HashMap<String, String> map){
		// The map is passed unchanged to ProductDetailModel.addShop, so it must carry the id, nums
		// and spec_id keys that method reads.
		detailModel.addShop(new OnLoadCompleteListener() {
			@Override
			public void onLoadRequest(String text) {
					// The raw response is toasted first. If it parses as JSON with code and hint
					// strings, the hint is toasted as well, whichever code came back. A parse
					// failure or a missing key is swallowed, which leaves only the raw toast.
					productDetailView.ToastMsg(text);
			try {
				JSONObject json = new JSONObject(text);
				if(json.getString("code").equals("40000")){
					productDetailView.ToastMsg(json.getString("hint"));
				}else{
					productDetailView.ToastMsg(json.getString("hint"));
				}
				
			}catch (Exception e){

			}
			}
			
			@Override
			public void onLoadError(String text) {
				productDetailView.ToastMsg(text);
			}
			
			@Override
			public void onLoadComplete(Object text) {
			}
			
		}, map);
	}
	public void goback(String guideurl){
		// Only the exact marker string guideurl also opens the main home screen. In every case the
		// current screen is then finished, so a null guideurl just closes it.
		if (guideurl != null && guideurl.equals("guideurl")) {
			productDetailView.goActivity(ActivityMainHome.class);
		}
		productDetailView.gotofinish();
	}
	public void Onclickcollect(Collects mCollects,String collectCode,String title,String id){
		// Nothing happens when logged out or when collectCode is neither 40005 nor 40006. 40005
		// posts to collectAdd with the title and a last argument of 1. 40006 posts to collectDel
		// without a title and with a last argument of 2.
		if (UserUntil.isLogin(context)) {
			if (collectCode.equals("40005")) {
				mCollects.collect(context,
						"apps/general/collectAdd", title, "2",
						id, 1);
			} else if (collectCode.equals("40006")) {
				mCollects.collect(context,
						"apps/general/collectDel", null,
						"2", id, 2);
			}
		}
	}
	public void finishAllActivity(){
		// Closes other activities through the application object, passing the main home instance,
		// but only for a logged-in user.
		if (UserUntil.isLogin(context)) {
			MyApplication.getInstance().fiinishOutsideMain(ActivityMainHome.mMainHomeActivity);
		}
	}
	public void showfunction(View v) {
		// The popup and its three click handlers are built on the first call and reused afterward,
		// so later calls just show it again.
		if (mPopupWindow == null) {
			View view = View.inflate(context, R.layout.popupwindow_home,
					null);
			mPopupWindow = new PopupWindow(view,
					ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
			// true设置外部可点击消失
			mPopupWindow.setOutsideTouchable(true);
			// setOutsideTouchable only takes effect when a background drawable is set, so a touch
			// outside the popup closes it.
			mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
			LinearLayout llmessage = (LinearLayout) view
					.findViewById(R.id.ll_message);

			LinearLayout llhome = (LinearLayout) view
					.findViewById(R.id.ll_home);

			LinearLayout llkefu = (LinearLayout) view
					.findViewById(R.id.ll_kefu);

			// Each menu entry performs its action and then dismisses the shared popup.
			llmessage.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {
					RongIM.getInstance().startConversationList(context);
					mPopupWindow.dismiss();
				}

			});

			llhome.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					productDetailView.goActivity(ActivityMainHome.class);
					mPopupWindow.dismiss();
				}

			});

			llkefu.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					productDetailView.call();
					mPopupWindow.dismiss();
				}

			});
		}
		// Anchors the popup just below the view that was tapped.
		mPopupWindow.showAsDropDown(v);
	}
	public void goCompany(String id) {
		Bundle bundle = new Bundle();
		bundle.putString("id", id);
		productDetailView.goActivity(ActivityCompany.class, bundle);
	}

	public void lookPicture(ArrayList<String> list, int postion, String id)
	{
		Bundle bundle = new Bundle();
		bundle.putStringArrayList("list", list);
		// flag is always the literal flagtwo here; the image viewer receives the list, the
		// position and the id under the keys shown.
		bundle.putString("flag", "flagtwo");
		bundle.putInt("position", postion);
		bundle.putString("id", id);
		productDetailView.goActivity(ActivityImageWebPerview.class, bundle);
	}
	public void gochat(String companyId,String companyName){
		if (UserUntil
				.isLogin(context)) {
			// Runs only for a logged-in user with a non-empty companyId.
			if (UserUntil.isLogin(context)
					&& !companyId
					.equals("")) {
				// The chat target id is c_ plus the company id, so companyId 57 gives c_57. If
				// that equals the current user's own rid, the conversation list opens instead of a
				// private chat with that same id.
				if (UserUntil
						.getRid(context)
						.equals("c_"
								+ companyId)) {
					// 打开自己的会话列表
					RongIM.getInstance()
							.startConversationList(
									context);
				} else {
					// 点击的人。id、企业名称。
					RongIM.getInstance()
							.startPrivateChat(
									context,
									"c_"
											+ companyId,
											companyName);
				}
			}
		}
	}
	
	public void callPhone(final String telphone){
		 // The call starts only from the dialog's negative button, which carries the confirm
		 // label; the positive button just dismisses the dialog.
		 CustomDialog customDialog = new CustomDialog.Builder(context)
         .setMessage("确定拨打电话吗？")
         .setNegativeButton(
                 "确定",
                 new DialogInterface.OnClickListener() {
                     @Override
                     public void onClick(DialogInterface dialog,
                                         int which) {
                         // ACTION_CALL dials at once without a dialer step, so the app must hold
                         // the phone-call permission, or startActivity throws.
                         Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:"+telphone));
                 		context.startActivity(intent);
                         dialog.dismiss();
                     }

                 })
         .setPositiveButton("取消", new android.content.DialogInterface.OnClickListener() {
             @Override
             public void onClick(DialogInterface dialog, int which) {
                 dialog.dismiss();
             }
         }).create();
		 customDialog.show();
	}
	/**
	 * Fills the spec section of the detail dialog. When is_spec is 1, the first spec entry sets
	 * the header text and the two title labels. The spec1 list becomes the tags, the first tag is
	 * checked, and the activity is told through setTagInfo(0). Any other is_spec value hides the
	 * spec line.
	 */
	public void dataProcessing(ProductDetailEntity mEntity,
			ActivityProductDetailsDialogBinding dialogBinding) {

		List<String> specListName = new ArrayList<String>();
		List<String> specList = new ArrayList<String>();
		try {
			if (mEntity.getList().getDetail().getIs_spec().equals("1")) {
				dialogBinding.guigeline.setVisibility(View.VISIBLE);
				dialogBinding.tvType.setVisibility(View.VISIBLE);
				int spec1Size = mEntity.getList().getSpec1().size();
				int specSize = mEntity.getList().getSpec().size();
				for (int j = 0; j < specSize; j++) {
					if (j == 0) {
						// The full spec1 list is copied into specList only on the first pass, so
						// the tags come from spec1 and not from each spec entry.
						for (int i = 0; i < spec1Size; i++) {
							specList.add(mEntity.getList().getSpec1().get(i));
						}

						String spec_title = mEntity.getList().getSpec().get(j)
								.getTitle1();
						String spec_title2 = mEntity.getList().getSpec().get(j)
								.getTitle2();
						dialogBinding.tvType.setVisibility(View.VISIBLE);
						dialogBinding.tvType.setText(spec_title + ":"
								+ mEntity.getList().getSpec().get(j).getSpec1()
								+ " " + spec_title2 + ":"
								+ mEntity.getList().getSpec().get(j).getSpec2());
						// With title1 Color, an empty title2 and a first entry of red/S, the text
						// Color:red :S is replaced by Color:red with a trailing space.
						if (spec_title2.equals("")) {
							dialogBinding.tvType.setText(spec_title + ":"
									+ mEntity.getList().getSpec().get(j)
											.getSpec1() + " ");
						}
						dialogBinding.yanse.setText(spec_title);
						dialogBinding.sducr.setText(spec_title2);
					}
					// Collects each distinct spec2 whose spec1 is in specList, in first-seen
					// order. Entries (red,S), (red,M) and (blue,S) with a spec1 list of [red,
					// blue] give [S, M].
					if (specList.contains(mEntity.getList().getSpec().get(j)
							.getSpec1())
							&& !specListName.contains(mEntity.getList()
									.getSpec().get(j).getSpec2())) {
						specListName.add(mEntity.getList().getSpec().get(j)
								.getSpec2());
					}
				}
				dialogBinding.tagGroup.setTags(specList);
				// Checks the first tag and reports index 0 to the activity, so the shown selection
				// and the activity's selected spec start out matching.
				dialogBinding.tagGroup.getTagViewAt(0).setChecked(true);
				dialogBinding.tagGroup.setVisibility(View.VISIBLE);
				ActivityProductDetail.contexts.setTagInfo(0);
			} else {

				dialogBinding.guigeline.setVisibility(View.GONE);
			}
		} catch (NullPointerException e) {
			dialogBinding.guigeline.setVisibility(View.GONE);
		}

	}

	public Map<String, String> setTagOneData(ProductDetailEntity mEntity, int i) {
		// Copies the i-th spec entry into a map for the selected tag. Key id holds the spec id,
		// and product_id comes from the detail. i must be a valid index into the spec list, or get
		// throws.
		ProductDetailEntity.ListBean.SpecBean infospec = mEntity.getList()
				.getSpec().get(i);
		Map<String, String> map = new HashMap<String, String>();
		map.put("id", infospec.getSpec_id());
		map.put("product_id", mEntity.getList().getDetail().getProduct_id());
		map.put("price", infospec.getPrice());
		map.put("stock", infospec.getStock());
		map.put("buymin", infospec.getBuymin());
		map.put("spec1", infospec.getSpec1());
		map.put("spec2", infospec.getSpec2());
		map.put("img", infospec.getImg());
		return map;
	}
	/**
	 * Share outcomes come back here; a cancel shows nothing, while an error and a success each
	 * show a toast.
	 */
	UMShareListener umShareListener = new UMShareListener() {

		@Override
		public void onCancel(SHARE_MEDIA arg0) {
		}

		@Override
		public void onError(SHARE_MEDIA arg0, Throwable arg1) {
			productDetailView.ToastMsg("分享失败啦");
		}

		@Override
		public void onResult(SHARE_MEDIA arg0) {
			productDetailView.ToastMsg("分享成功啦");
		}
	};

	public void initShare(final ActivityProductDetail mActivity,
			final ProductDetailEntity mEntity) {
		// A new share dialog is built on every call and shown at the end. The title, short title
		// and share URL are copied into fields first because the click handlers read them when
		// tapped. The image is always the launcher icon resource.
		mShareTitle = mEntity.getList().getDetail().getTitle();
		mShareConytent = mEntity.getList().getDetail().getShort_title();
		mShareUrl = mEntity.getList().getDetail().getShareurl();
		image = new UMImage(mActivity, BitmapFactory.decodeResource(
				context.getResources(), R.mipmap.ic_launcher));
		mDialog = new Dialog(context);
		mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

		final LayoutInflater li = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = li.inflate(R.layout.item_share, null);
		mDialog.setContentView(view);
		Window dialogWindow = mDialog.getWindow();
		WindowManager m = mActivity.getWindowManager();
		Display d = m.getDefaultDisplay();
		WindowManager.LayoutParams p = dialogWindow.getAttributes();
		// Dialog width is the display width times Constant.WIDTH, truncated by the int cast; the
		// height is not changed here.
		p.width = (int) (d.getWidth() * Constant.WIDTH);
		dialogWindow.setGravity(Gravity.CENTER);
		mDialog.onWindowAttributesChanged(p);
		dialogWindow.setAttributes(p);
		
		LinearLayout llWEIXIN = (LinearLayout) view
				.findViewById(R.id.llWEIXIN);
		LinearLayout llWEIXIN_CIRCLE = (LinearLayout) view
				.findViewById(R.id.llWEIXIN_CIRCLE);
		LinearLayout LLQQ = (LinearLayout) view
				.findViewById(R.id.LLQQ);
		LinearLayout llQZINE = (LinearLayout) view
				.findViewById(R.id.llQZINE);
		LinearLayout llSINA = (LinearLayout) view
				.findViewById(R.id.llSINA);
		LinearLayout llCopy = (LinearLayout) view
				.findViewById(R.id.llCopy);
		Button btnCancel = (Button) view.findViewById(R.id.btnCancel);
		
		// The four platform buttons differ only in the SHARE_MEDIA target. Each passes the same
		// title, text, link and icon and then closes the dialog.
		llWEIXIN.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
            new ShareAction(mActivity).setPlatform(SHARE_MEDIA.WEIXIN)
            .setCallback(umShareListener).withTitle(mShareTitle.toString())
            .withText(mShareConytent.toString())
            .withTargetUrl(mShareUrl.toString())
            .withMedia(image)
            .share();
            mDialog.dismiss();
				
			}
		});
		
		llWEIXIN_CIRCLE.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
            new ShareAction(mActivity).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
            .setCallback(umShareListener).withTitle(mShareTitle.toString())
            .withText(mShareConytent.toString())
            .withTargetUrl(mShareUrl.toString())
            .withMedia(image)
            .share();
            mDialog.dismiss();
				
			}
		});
		LLQQ.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
            new ShareAction(mActivity).setPlatform(SHARE_MEDIA.QQ)
            .setCallback(umShareListener)
            .withTitle(mShareTitle.toString())
            .withText(mShareConytent.toString())
            .withTargetUrl(mShareUrl.toString())
            .withMedia(image)
            .share();
            mDialog.dismiss();
			}
		});
		llQZINE.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
            new ShareAction(mActivity).setPlatform(SHARE_MEDIA.QZONE)
            .setCallback(umShareListener)
            .withTitle(mShareTitle.toString())
            .withText(mShareConytent.toString())
            .withTargetUrl(mShareUrl.toString())
            .withMedia(image)
            .share();
            mDialog.dismiss();
			}
		});
		llSINA.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				// This button does not call the share SDK. A logged-in user is sent to the publish
				// screen with the product id, the title and every carousel image. A logged-out
				// user only sees the dialog close.
				if (UserUntil.isLogin(context)) {
					Bundle bundle = new Bundle();
					bundle.putString("share_model", "product_detail");
					bundle.putString("data_id", mEntity.getList().getDetail()
							.getProduct_id());
					bundle.putString("content", mEntity.getList().getDetail()
							.getTitle());
					ArrayList<String> list = new ArrayList<String>();
					// An empty carousel still passes an empty list under the key list.
					if (mEntity.getList().getCarousel().size() > 0) {
						for (int i = 0; i < mEntity.getList().getCarousel()
								.size(); i++) {
							list.add(mEntity.getList().getCarousel().get(i));
						}
					}
					bundle.putStringArrayList("list", list);
					productDetailView
							.goActivity(ActivityFriendCiclePublish.class, bundle);
				} 
				mDialog.dismiss();
			}
		});
		llCopy.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				// Copies the share URL as read from the entity when tapped, then confirms with a
				// toast.
				CommonUntil.copy(mEntity.getList().getDetail()
						.getShareurl(), context);
				productDetailView.ToastMsg("复制链接成功！");
				mDialog.dismiss();
			}
		});
		btnCancel.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				mDialog.dismiss();
			}
		});
		mDialog.show();
	}
}
