package app.aarti.pager;

import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.E_2;
import androidx.fragment.app.K_2;
import androidx.fragment.app.a_2;
import androidx.fragment.app.p_2;
import androidx.viewpager.widget.PagerAdapter;

import app.zalvevel.HeaderTextFragment;
import app.zalvevel.FooterTextFragment;
import app.zalvevel.MainFragment;

/**
 * Pages are detached and reattached, never removed. One pending transaction collects changes until
 * finishUpdate commits it.
 */
public final class AartiPagerAdapter extends PagerAdapter {
	
    public final E_2 fragmentManager;
    public a_2 transaction = null;
    public p_2 primaryFragment = null;
    public boolean updating;
    
    /**
     * 0 selects the aarti pages, and any other value selects the zalvevel pages.
     */
    public int pageStyle;
    public String[] pageTitles;
    
    public AartiPagerAdapter(E_2 fragment_manager, int style) {
    	this(fragment_manager, (byte) 0);
    	this.pageStyle = style;
    	this.pageTitles = new String[] {
    		"English Lyrics",
    		"Hindi Lyrics",
    		"Home",
    		"Repeat Aarti",
    		"Image Switching"
    	};
    }

    /**
     * Leaves pageStyle at 0 and pageTitles null, so getPageTitle needs the int constructor.
     */
    public AartiPagerAdapter(E_2 fragment_manager, byte unused) {
        fragmentManager = fragment_manager;
    }
    
    @Override
    public final void destroyItem(ViewGroup positionContainer, int position, Object object) {
        p_2 fragment = (p_2) object;
        if (transaction == null) {
            transaction = new a_2(fragmentManager);
        }
        a_2 fragmentTransaction = transaction;
        // Throws instead of queueing a detach for a fragment owned by another manager.
        E_2 attachedManager = fragment.y;
        if (attachedManager != null && attachedManager != fragmentTransaction.p) {
            throw new IllegalStateException("Cannot detach Fragment attached to a different FragmentManager. Fragment "
                    + fragment.toString() + " is already attached to a FragmentManager.");
        }
        // Op 6 detaches the fragment
        fragmentTransaction.b(new K_2(6, fragment));
        // Clears the primary so that setPrimaryItem never updates a detached fragment.
        if (fragment.equals(primaryFragment)) {
            primaryFragment = null;
        }
    }

    @Override
    public final void finishUpdate(ViewGroup container) {
        a_2 fragmentTransaction = transaction;
        if (fragmentTransaction != null) {
            // updating blocks a nested commit, and finally resets it even when the commit throws.
            if (!updating) {
                try {
                    updating = true;
                    if (fragmentTransaction.g) {
                        throw new IllegalStateException("This transaction is already being added to the back stack");
                    }
                    fragmentTransaction.p.y(fragmentTransaction, true);
                } finally {
                    updating = false;
                }
            }
            // The transaction is dropped after every call, so the next change starts a fresh one.
            transaction = null;
        }
    }

    @Override
    public final int getCount() {
        // Both styles have five pages, matching the five titles and positions 0 to 4.
        switch (pageStyle) {
        case 0:
        	return 5;
        default:
        	return 5;
        }
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        // position must be 0 to 4, since both styles share the same title array.
        switch (pageStyle) {
        case 0:
        	return pageTitles[position];
        default:
        	return pageTitles[position];
        }
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        if (transaction == null) {
            transaction = new a_2(fragmentManager);
        }
        // The tag must match the one used in the add below, so a reinstantiated page finds its
        // fragment. For example, container 7 and position 2 give "android:switcher:7:2".
        p_2 fragment = fragmentManager.B("android:switcher:" + container.getId() + ":" + position);
        if (fragment != null) {
            // Op 7 re-attaches the existing fragment
            transaction.b(new K_2(7, fragment));
        } else {
            switch (pageStyle) {
            case 0:
            	if (position == 0) {
                    fragment = new EnglishLyricsFragment();
            	} else if (position == 1) {
                    fragment = new HindiLyricsFragment();
            	} else if (position == 2) {
                    fragment = new PlaybackFragment();
            	} else if (position == 3) {
                    fragment = new CountFragment();
            	} else if (position == 4) {
                    fragment = new TimerFragment();
            	} else {
            		fragment = null;
            	}
            	break;
            default:
            	if (position == 0) {
                    fragment = new HeaderTextFragment();
            	} else if (position == 1) {
                    fragment = new FooterTextFragment();
            	} else if (position == 2) {
                    fragment = new app.zalvevel.PlaybackFragment();
            	} else if (position == 3) {
                    fragment = new app.zalvevel.CountFragment();
            	} else if (position == 4) {
                    fragment = new MainFragment();
            	} else {
            		fragment = null;
            	}
            	break;
            }
            transaction.e(container.getId(), fragment, "android:switcher:" + container.getId() + ":" + position, 1);
        }
        // Every page except the current primary is set to false here, and setPrimaryItem turns on
        // only the primary.
        if (fragment != primaryFragment) {
            if (fragment.I) {
                fragment.I = false;
            }
            fragment.P(false);
        }
        return fragment;
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        return ((p_2) object).L == view;
    }

    @Override
    public final void restoreState(Parcelable parcelable, ClassLoader classLoader) {
    }

    /**
     * The adapter keeps no state of its own, so nothing is saved or restored.
     */
    @Override
    public final Parcelable saveState() {
        return null;
    }

    @Override
    public final void setPrimaryItem(ViewGroup container, int position, Object object) {
        p_2 fragment = (p_2) object;
        p_2 primaryFragment = this.primaryFragment;
        if (fragment != primaryFragment) {
            if (primaryFragment != null) {
                if (primaryFragment.I) {
                    primaryFragment.I = false;
                }
                primaryFragment.P(false);
            }
            if (!fragment.I) {
                fragment.I = true;
            }
            fragment.P(true);
            this.primaryFragment = fragment;
        }
    }

    @Override
    public final void startUpdate(ViewGroup container) {
        // -1 is View.NO_ID. Tags embed the container id, so pagers without an id would share tags.
        if (container.getId() == -1) {
            throw new IllegalStateException("ViewPager with adapter " + this + " requires a view id");
        }
    }
}
