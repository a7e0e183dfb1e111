/*
 * Finds compiled binding classes by listing the class directories under target/classes, loads each
 * class by name, and keeps the concrete ViewBinding types that have a static inflate. Each one is
 * inflated into a throwaway FrameLayout with the fragment inflater built in setUp. Every public
 * instance field must then be non-null and, when it is a view or a nested binding, must sit under
 * the binding root. Failures are collected rather than thrown, so one run reports every broken
 * binding. Two smaller tests check bind's error message and inflate's attach-to-parent behaviour.
 */
package app.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Inflates every view binding class in the build through its own inflate method: each must find
 * every view it binds in its layout, with the type it declares.
 */
@RunWith(RobolectricTestRunner.class)
public class BindingsInflateTest {
  /** The packages the app's view bindings stand in (the callers name several). */
  private static final String[] PACKAGES = {"app/binding", "binding", "databinding",
      "com/zenvivex/laligafantasy/databinding", "com/zenvivex/laligafantasy/app/binding",
      "fantasy/core/app/databinding", "fantasy/app/core/databinding", "core/app/base/databinding",
      "core/fantasy/base/databinding"};

  /**
   * Rebuilt before each test by setUp; it comes from the hosted fragment rather than the
   * application context.
   */
  private LayoutInflater inflater;

  /**
   * The inflater of a fragment in a themed activity, as screens have: material views need the
   * theme, and nested fragments (a lineup inside its score screen) need a parent fragment.
   */
  @Before
  public void setUp() {
    AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    Fragment host = new Fragment();
    // commitNow attaches the fragment at once, so its getLayoutInflater works on the next line; a
    // plain commit would leave it unattached at that point.
    activity.getSupportFragmentManager().beginTransaction().add(host, "host").commitNow();
    inflater = host.getLayoutInflater();
  }

  @Test
  public void everyBindingInflatesItsLayoutAndBindsEveryView() throws Exception {
    List<Class<?>> bindings = bindingClasses();
    // Guards against the directory scan quietly finding nothing, for example when target/classes
    // does not resolve from the working directory; the message shows the count actually found.
    assertTrue("bindings found: " + bindings.size(), bindings.size() > 60);
    List<String> failures = new ArrayList<>();
    for (Class<?> type : bindings) {
      try {
        checkBinding(type);
      } catch (Throwable e) {
        if (isFragmentNotInBuild(e)) {
          continue; // a screen whose fragment has not come into the build yet
        }
        // Walks to the deepest cause, because Method.invoke wraps the real error in an
        // InvocationTargetException and inflation can wrap it again; the root cause is the one
        // worth reporting.
        Throwable cause = e;
        while (cause.getCause() != null) {
          cause = cause.getCause();
        }
        failures.add(type.getName() + ": " + cause);
      }
    }
    // A single failure lists every broken binding, for example "2 of 75 bindings fail:" followed
    // by one "class: cause" line each.
    if (!failures.isEmpty()) {
      fail(failures.size() + " of " + bindings.size() + " bindings fail:\n"
          + String.join("\n", failures));
    }
  }

  @Test
  public void bindReportsTheMissingViewById() {
    View emptyRoot = new FrameLayout(RuntimeEnvironment.getApplication());
    try {
      // An empty FrameLayout holds none of the binding's ids, so bind must fail; the test expects
      // a NullPointerException whose message ends with the missing id's resource name.
      ToolbarIncludeBinding.bind(emptyRoot);
      fail("bind accepted a root without its views");
    } catch (NullPointerException e) {
      assertTrue(e.getMessage(), e.getMessage().endsWith("id/btToolbarBack"));
    }
  }

  @Test
  public void attachToParentAddsTheRootToTheParent() {
    FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
    // With attachToParent true, the inflated root must become the parent's only child.
    ProgressBinding binding = ProgressBinding.inflate(inflater, parent, true);
    assertEquals(1, parent.getChildCount());
    assertSame(binding.getRoot(), parent.getChildAt(0));
    // progressImage sits one level below the root, so its grandparent is the parent.
    assertSame(parent, binding.progressImage.getParent().getParent());
  }

  private void checkBinding(Class<?> type) throws Exception {
    ViewBinding binding;
    FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
    try {
      // Tries the three-argument inflate first; a binding without it throws NoSuchMethodException
      // here and falls through to the two-argument form.
      Method inflate = type.getMethod("inflate", LayoutInflater.class, ViewGroup.class,
          boolean.class);
      // attachToParent is false, so the parent only supplies layout params and the root stays
      // detached from it.
      binding = (ViewBinding) inflate.invoke(null, inflater, parent, false);
    } catch (NoSuchMethodException e) {
      // A <merge> layout inflates straight into its parent.
      Method inflate = type.getMethod("inflate", LayoutInflater.class, ViewGroup.class);
      binding = (ViewBinding) inflate.invoke(null, inflater, parent);
    }
    View root = binding.getRoot();
    assertNotNull(root);
    // getFields returns only public fields, inherited ones included; static fields are skipped
    // below, leaving the bound views and nested bindings.
    for (Field field : type.getFields()) {
      if (Modifier.isStatic(field.getModifiers())) {
        continue;
      }
      Object value = field.get(binding);
      // A null field means the layout lacks a view the binding declares; the field name becomes
      // the assertion message.
      assertNotNull(field.getName(), value);
      if (!(value instanceof View) && !(value instanceof ViewBinding)) {
        continue; // a bind-only include binding: its own bind checked its views
      }
      View view = value instanceof ViewBinding ? ((ViewBinding) value).getRoot() : (View) value;
      assertTrue(field.getName() + " is not inside the root", isInside(view, root));
    }
  }

  private static boolean isFragmentNotInBuild(Throwable e) {
    // Checks the whole cause chain, since the instantiation error may be wrapped by the reflective
    // invoke and by inflation.
    for (Throwable t = e; t != null; t = t.getCause()) {
      if (t instanceof Fragment.InstantiationException
          && t.getCause() instanceof ClassNotFoundException) {
        return true;
      }
    }
    return false;
  }

  private static boolean isInside(View view, View root) {
    // Climbs getParent until it leaves the View hierarchy, at a null or a ViewParent that is not a
    // View; reaching the root itself counts, so a field bound to the root passes.
    for (Object v = view; v instanceof View; v = ((View) v).getParent()) {
      if (v == root) {
        return true;
      }
    }
    // The root of a <merge> layout is the parent the views were added to.
    return view.getParent() == root;
  }

  private static List<Class<?>> bindingClasses() throws IOException, ClassNotFoundException {
    // A relative path, so the scan depends on the working directory being where the build writes
    // target/classes.
    Path classes = Paths.get("target", "classes");
    List<Class<?>> found = new ArrayList<>();
    for (String pkg : PACKAGES) {
      Path dir = classes.resolve(pkg);
      if (!Files.isDirectory(dir)) {
        continue;
      }
      try (Stream<Path> files = Files.list(dir)) {
        // Sorted so classes load, and failures are listed, in the same order on every run.
        for (Path file : (Iterable<Path>) files.sorted()::iterator) {
          String name = file.getFileName().toString();
          if (!name.endsWith("Binding.class")) {
            continue;
          }
          // Turns the file ToolbarIncludeBinding.class under app/binding into the class name
          // app.binding.ToolbarIncludeBinding.
          Class<?> type = Class.forName(pkg.replace('/', '.') + "."
              + name.substring(0, name.length() - ".class".length()));
          // Keeps only concrete ViewBinding types with a static inflate; other classes whose names
          // end in Binding are dropped.
          if (ViewBinding.class.isAssignableFrom(type) && !Modifier.isAbstract(type.getModifiers())
              && hasInflate(type)) {
            found.add(type);
          }
        }
      }
    }
    return found;
  }

  private static boolean hasInflate(Class<?> type) {
    // Any static inflate qualifies, whatever its parameters; checkBinding then picks the three- or
    // two-argument form.
    for (Method m : type.getMethods()) {
      if (m.getName().equals("inflate") && Modifier.isStatic(m.getModifiers())) {
        return true;
      }
    }
    return false;
  }
}
