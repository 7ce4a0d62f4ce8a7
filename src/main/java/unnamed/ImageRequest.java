package unnamed;

import android.widget.ImageView;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.request.BaseRequestOptions;

/** One image request (a Glide RequestBuilder): options, model and transition, then into a view. */
@SuppressWarnings({"rawtypes", "unchecked"})
public class ImageRequest {
    private RequestBuilder builder;

    ImageRequest(RequestBuilder builder) {
        this.builder = builder;
    }

    public ImageRequest apply(BaseRequestOptions<?> options) {
        builder = builder.apply(options);
        return this;
    }

    public ImageRequest load(Object model) {
        builder = builder.load(model);
        return this;
    }

    public ImageRequest transition(TransitionOptions transition) {
        builder = builder.transition(transition);
        return this;
    }

    public Object build() {
        return this;
    }

    public void into(ImageView view) {
        builder.into(view);
    }
}
