/*
 * Static logging facade that fans each call out, in array order, to every Tree in the volatile
 * trees array. The static error, info and debug methods loop in the same way as the shared TREE
 * instance. TREE also forwards verbose and warn. tag() returns TREE after setting the thread-local
 * tag on each installed tree.
 */
package app.logging;

import java.util.ArrayList;
import java.util.Objects;

public final class Timber {
  /**
   * Shared zero-length array used as the initial trees value, so every forwarding loop runs zero
   * times and no null check is needed before trees are installed.
   */
  public static final Tree[] EMPTY_TREES = new Tree[0];

  public static void error(Throwable t) {
    Objects.requireNonNull(TREE);
    for (Tree tree : trees) {
      tree.error(t);
    }
  }

  public static void info(String message, Object... args) {
    Objects.requireNonNull(TREE);
    for (Tree tree : trees) {
      tree.info(message, args);
    }
  }

  public static void debug(String message, Object... args) {
    Objects.requireNonNull(TREE);
    for (Tree tree : trees) {
      tree.debug(message, args);
    }
  }

  /**
   * The tag is set only for the calling thread, since explicitTag is a ThreadLocal; with no trees
   * installed nothing is tagged and TREE is still returned.
   */
  public static Tree tag(String tag) {
    for (Tree tree : trees) {
      tree.explicitTag.set(tag);
    }
    return TREE;
  }

  static {
    new ArrayList<>();
  }

  public static final Tree TREE = new Tree() {
    @Override
    public void verbose(String message, Object... args) {
      for (Tree tree : trees) {
        tree.verbose(message, args);
      }
    }

    @Override
    public void error(Throwable t) {
      for (Tree tree : trees) {
        tree.error(t);
      }
    }

    @Override
    public void info(String message, Object... args) {
      for (Tree tree : trees) {  // fetch Tree[] once
        tree.info(message, args);
      }
    }

    @Override
    public void debug(String message, Object... args) {
      for (Tree tree : trees) {
        tree.debug(message, args);
      }
    }

    @Override
    public void warn(String message, Object... args) {
      for (Tree tree : trees) {
        tree.warn(message, args);
      }
    }
  };

  public static abstract class Tree {
    public final ThreadLocal<String> explicitTag = new ThreadLocal<>();

    public abstract void verbose(String message, Object... args);

    public abstract void error(Throwable t);

    public abstract void info(String message, Object... args);

    public abstract void debug(String message, Object... args);

    public abstract void warn(String message, Object... args);

  }

  /** Trees that every logging call is forwarded to. */
  public static volatile Tree[] trees = EMPTY_TREES;

}
