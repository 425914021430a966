/*
 * Shows a WebView in a window over the activity, placed in design coordinates scaled by setScale.
 * Window changes go through runOnUiThread: loading a URL adds the container when it is detached,
 * applyLayout pushes the current layout, and hide removes the window. destroy sets a flag and
 * hides on the UI thread; the removal task then calls hide again, which destroys the view and
 * clears the held references.
 */
package com.fennorix.platform.entry;

import android.app.Activity;
import android.view.Gravity;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.LinearLayout;

public final class WebViewOverlay implements com.fennorix.engine.view.BrowserView {
	private String url;
	/**
	 * Set before bounds are given; each coordinate setter multiplies by these, so x 100 with
	 * scaleX 1.5 gives 150 pixels.
	 */
	private float scaleX, scaleY;
	private WebView webView;
	private int yOffset;
	/**
	 * layoutPending blocks repeated applyLayout posts until a setter clears it; hideRequested
	 * means the container is attached and a hide must post its removal.
	 */
	private boolean destroyRequested, layoutPending, hideRequested;
	private Activity activity;
	private LinearLayout container;
	private WindowManager.LayoutParams layoutParams;
	private WindowManager windowManager;
	private Runnable loadUrlTask;
	private Runnable hideTask;
	private Runnable applyLayoutTask;

	public WebViewOverlay(Activity activity) {
		this.activity = activity;
		windowManager = activity.getWindowManager();
		webView = new WebView(activity);
		container = new LinearLayout(activity);
		container.addView(webView);
		layoutParams = new WindowManager.LayoutParams();
		layoutParams.gravity = Gravity.TOP | Gravity.LEFT;

		loadUrlTask = () -> {
			webView.loadUrl(url);

			// Adds the window only when detached, so loading another URL does not add it twice.
			if (container.getParent() == null) {
				windowManager.addView(container, layoutParams);
				hideRequested = true;
			}
		};
		applyLayoutTask = () -> {
			if (container.getParent() != null) {
				windowManager.updateViewLayout(container, layoutParams);
			}
		};
		// Finishes a destroy whose hide posted this task.
		hideTask = () -> {
			windowManager.removeView(container);

			if (destroyRequested) {
				hide();
			}
		};
	}

	public void setScale(float scaleX, float scaleY) {
		this.scaleX = scaleX;
		this.scaleY = scaleY;
	}

	public void loadUrl(String url) {
		this.url = url;

		activity.runOnUiThread(loadUrlTask);
	}
	
	@Override
	public void setX(int x) {
		this.layoutParams.x = (int) (x * scaleX);
		this.layoutPending = false;
	}

	@Override
	public void setY(int y) {
		this.layoutParams.y = -yOffset + ((int) (y * scaleY));
		this.layoutPending = false;
	}

	@Override
	public void setWidth(int width) {
		this.layoutParams.width = (int) (width * scaleX);
		this.layoutPending = false;
	}

	@Override
	public void setHeight(int height) {
		this.layoutParams.height = (int) (height * scaleY);
		this.layoutPending = false;
	}

	@Override
	public void applyLayout () {
		if (!layoutPending) {
			layoutPending = true;

			activity.runOnUiThread(this.applyLayoutTask);
		}
	}

	@Override
	public void setBounds(int x, int y, int width, int height) {
		this.layoutParams.x = (int) (x * scaleX);
		this.layoutParams.y = -yOffset + ((int) (y * scaleY));
		this.layoutParams.width = (int) (width * scaleX);
		this.layoutParams.height = (int) (height * scaleY);
		this.layoutPending = false;
	}

	public void refresh() {
		webView.reload();
	}

	public void goBack() {
		webView.goBack();
	}

	public void goForward() {
		webView.goForward();
	}

	@Override
	public void hide() {
		// After the first hide clears the flag, a second call with destroy requested does the
		// teardown.
		if (hideRequested) {
			hideRequested = false;

			activity.runOnUiThread(this.hideTask);
		} else if (destroyRequested) {
			this.activity = null;
			this.layoutParams = null;
			this.webView.destroy();
			this.webView = null;
			this.container = null;
			this.windowManager = null;
			this.loadUrlTask = null;
			this.hideTask = null;
			this.applyLayoutTask = null;
		}
	}

	@Override
	public void destroy() {
		// The flag is set on the UI thread, so the removal task that hide posts sees it.
		activity.runOnUiThread(() -> {
			this.destroyRequested = true;

			hide();
		});
	}
}
