/*
 * Loads an image URL into an ImageView with Glide, either plainly or with a fallback drawable that
 * is shown when the load fails. The fallback is picked by matching a service category name against
 * a fixed set of strings, so callers pass that name along with the URL.
 */
package com.calbedor.jczx.utils.imageloader;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.calbedor.jczx.R;

/**
 * <pre>
 *     用以展示图片
 * </pre>
 */

public class ShowImageUtils {
    /**
     * 普通图片的请求
     */

    public static void showImageView(ImageView iv , String url){
        // Glide is bound to the view's own context, so the request follows that context's
        // lifecycle.
        Glide.with(iv.getContext())
                .load(url)
                .into(iv);
    }

    /***
     * 图片的错误去请求
     * @param iv
     * @param url
     */

    public static void showImageViewError(ImageView iv, String url ,String cname ){

        // The error drawable only replaces the image when the request fails; it does not change
        // how the URL is loaded.
        RequestOptions options = new RequestOptions()
                .error(getResourceId(cname))
                ;

        Glide.with(iv.getContext())
                .load(url)
                .apply(options)
                .into(iv);
    }

    /**
     * Exact string match with the literal on the left, so a null cname, or any name not listed,
     * returns the phone icon instead of throwing.
     */
    private static int getResourceId(String cname){
      if("教育服务".equals(cname)){
            return R.mipmap.icon_jyfw;
        }else if("社保服务".equals(cname)){
            return R.mipmap.icon_sbfw;
        }else if("就业服务".equals(cname)){
            return R.mipmap.icon_jiu_yefw;
        }else if("医疗服务".equals(cname)){
            return R.mipmap.icon_ylfw;
        }else if("住房服务".equals(cname)){
            return R.mipmap.icon_zffw;
        }else if("交通服务".equals(cname)){
            return R.mipmap.icon_jtfw;
        }else if("婚育收养".equals(cname)){
            return R.mipmap.icon_hysy;
        }else if("公用事业".equals(cname)){
            return R.mipmap.icon_gysy;
        }else if("开办注册".equals(cname)){
            return R.mipmap.icon_kbzc;
        }else if("证件办理".equals(cname)){
            return R.mipmap.icon_zjbl;
        }else if("营业资质".equals(cname)){
            return R.mipmap.icon_yyzz;
        }else if("经营纳税".equals(cname)){
            return R.mipmap.icon_jyns;
        }else if("招商引资".equals(cname)){
            return R.mipmap.icon_zsyz;
        }
        else if("特服号".equals(cname)){
          return R.mipmap.icon_tfh;
      }
        else {
            return R.mipmap.icon_shfw_phone;
        }
    }
}
