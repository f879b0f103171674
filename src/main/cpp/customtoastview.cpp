// MainActivity's custom toast: the icon and the message on one rounded background.
#include <jni.h>

static void call(JNIEnv *env, jobject object, const char *name, const char *signature, ...) {
    va_list args;
    va_start(args, signature);
    env->CallVoidMethodV(object, env->GetMethodID(env->GetObjectClass(object), name, signature), args);
    va_end(args);
}

static jobject create(JNIEnv *env, const char *className, jobject context) {
    jclass type = env->FindClass(className);
    return env->NewObject(type, env->GetMethodID(type, "<init>", context ? "(Landroid/content/Context;)V" : "()V"), context);
}

extern "C" JNIEXPORT void JNICALL
Java_com_example_customtoastview_MainActivity_showToast(JNIEnv *env, jobject activity, jstring message) {
    const char *withView = "(Landroid/view/View;)V";
    jobject background = create(env, "android/graphics/drawable/GradientDrawable", nullptr);
    call(env, background, "setColor", "(I)V", 0xFF303F9F);
    call(env, background, "setCornerRadius", "(F)V", 24.0);
    jobject layout = create(env, "android/widget/LinearLayout", activity);
    call(env, layout, "setBackground", "(Landroid/graphics/drawable/Drawable;)V", background);
    call(env, layout, "setPadding", "(IIII)V", 24, 24, 24, 24);

    jobject info = env->CallObjectMethod(activity, env->GetMethodID(env->GetObjectClass(activity),
            "getApplicationInfo", "()Landroid/content/pm/ApplicationInfo;"));
    jobject icon = create(env, "android/widget/ImageView", activity);
    call(env, icon, "setImageResource", "(I)V", env->GetIntField(info, env->GetFieldID(env->GetObjectClass(info), "icon", "I")));
    call(env, layout, "addView", withView, icon);

    jobject text = create(env, "android/widget/TextView", activity);
    call(env, text, "setText", "(Ljava/lang/CharSequence;)V", message);
    call(env, text, "setTextColor", "(I)V", 0xFFFFFFFF);
    call(env, layout, "addView", withView, text);

    jobject toast = create(env, "android/widget/Toast", activity);
    call(env, toast, "setView", withView, layout);
    call(env, toast, "show", "()V");
}
