/*
 * Implements the Room database class AppDatabase. It hands out one lazily built DAO object per DAO
 * type, and it answers Room's questions about migrations and type converters. Each getter reads a
 * volatile field; only when that field is null does it lock this database object, check the field
 * again, and build the implementation with this database as its argument. As a result, all callers
 * of one getter share a single DAO instance. getAutoMigrations returns a fixed list of migration
 * objects, getRequiredAutoMigrationSpecs returns an empty set, and getRequiredTypeConverters maps
 * DAO interfaces to empty converter lists. The getters do not call one another, so they can be
 * called in any order and from any thread.
 */
package com.melrinia.cashdesk.android.db;

import androidx.annotation.NonNull;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.database.migrations.SchemaMigration;
import app.database.migrations.SchemaMigration2;
import app.db.dao.CompositeGoodDao;
import dao.CompositeGoodDaoImpl;
import dao.DaoA2;
import dao.DaoA7;
import dao.DaoBa;
import dao.DaoBa_Impl;
import dao.DaoC6;
import dao.DaoC6_Impl;
import dao.DaoC8;
import dao.DaoC9;
import dao.DaoC9_Impl;
import dao.DaoD;
import dao.DaoD0;
import dao.DaoD0_Impl;
import dao.DaoD_Impl;
import dao.DaoE;
import dao.DaoE0;
import dao.DaoE0_Impl;
import dao.DaoE_Impl;
import dao.DaoEb;
import dao.DaoEb_Impl;
import dao.DaoF;
import dao.DaoF0;
import dao.DaoF0_Impl;
import dao.DaoF2;
import dao.DaoF2_Impl;
import dao.DaoF_Impl;
import dao.DaoFa;
import dao.DaoG;
import dao.DaoG7;
import dao.DaoG_Impl;
import dao.DaoH;
import dao.DaoH5;
import dao.DaoH5_Impl;
import dao.DaoH9;
import dao.DaoH_Impl;
import dao.DaoI;
import dao.DaoI0;
import dao.DaoI0_Impl;
import dao.DaoI8;
import dao.DaoI_Impl;
import dao.DaoJ;
import dao.DaoJ0;
import dao.DaoJ0_Impl;
import dao.DaoJ2;
import dao.DaoJ2_Impl;
import dao.DaoJ_Impl;
import dao.DaoJa;
import dao.DaoK;
import dao.DaoK0;
import dao.DaoK0_Impl;
import dao.DaoK_Impl;
import dao.DaoL0;
import dao.DaoL0_Impl;
import dao.DaoL7;
import dao.DaoL9;
import dao.DaoL9_Impl;
import dao.DaoM;
import dao.DaoM0;
import dao.DaoM0_Impl;
import dao.DaoM_Impl;
import dao.DaoN;
import dao.DaoN_Impl;
import dao.DaoO;
import dao.DaoO5;
import dao.DaoO5_Impl;
import dao.DaoO_Impl;
import dao.DaoOa;
import dao.DaoOa_Impl;
import dao.DaoP;
import dao.DaoP6;
import dao.DaoP6_Impl;
import dao.DaoP_Impl;
import dao.DaoR;
import dao.DaoR_Impl;
import dao.DaoS;
import dao.DaoS5;
import dao.DaoS7;
import dao.DaoS9;
import dao.DaoS9_Impl;
import dao.DaoS_Impl;
import dao.DaoT;
import dao.DaoT_Impl;
import dao.DaoU;
import dao.DaoU_Impl;
import dao.DaoV;
import dao.DaoV_Impl;
import dao.DaoW;
import dao.DaoW9;
import dao.DaoW_Impl;
import dao.DaoX;
import dao.DaoX5;
import dao.DaoX5_Impl;
import dao.DaoX7;
import dao.DaoX_Impl;
import dao.DaoYa;
import dao.DaoYa_Impl;
import app.db.dao.KktOperationDao;
import dao.KktOperationDao_Impl;
import app.db.dao.LocalCacheDao;
import dao.LocalCacheDao_Impl;
import app.db.dao.NomenclatureBarcodeDao;
import dao.NomenclatureBarcodeDaoImpl;
import app.db.dao.CalretecDao;
import dao.NomenclaturesDao_Impl;
import app.db.dao.ValvotraOrderDao;
import dao.PodeliOrderDao_Impl;
import app.db.dao.PurchaseInvoiceItemDao;
import app.db.dao.ReceiptDao;
import dao.ReceiptDao_Impl;
import app.db.dao.SoldMarkCodeDao;
import dao.SoldMarkCodeDao_Impl;
import app.db.dao.TerminalShiftDao;
import dao.TerminalShiftDao_Impl;
import app.db.dao.UnitDao;
import dao.UnitDao_Impl;

/**
 * Concrete database whose fields cache the DAO implementations it builds; each implementation is
 * constructed with this object, so it is bound to this database instance.
 */
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Holds the DAO built by getDaoM0 and stays null until the first call. Like every field below
   * it, it is volatile. That matters because a thread that reads a non-null reference on the
   * unlocked fast path must also see the finished construction, and the double-checked getters
   * rely on this.
   */
  public volatile DaoM0_Impl _daoM0;

  public volatile DaoL0_Impl _daoL0;

  public volatile DaoK0_Impl _daoK0;

  public volatile DaoI0_Impl _daoI0;

  public volatile DaoR_Impl _daoR;

  public volatile DaoS_Impl _daoS;

  public volatile DaoF0_Impl _daoF0;

  /**
   * Filled by getDaoQ, not by a getter named after CompositeGoodDao, so when tracing which getter
   * writes a field, search by the field name.
   */
  public volatile CompositeGoodDaoImpl _compositeGoodDao;

  public volatile DaoM_Impl _daoM;

  public volatile DaoU_Impl _daoU;

  public volatile DaoH_Impl _daoH;

  public volatile DaoX_Impl _daoX;

  public volatile DaoJ_Impl _daoJ;

  public volatile DaoK_Impl _daoK;

  public volatile DaoN_Impl _daoN;

  /**
   * Filled by getDaoH0, which returns it as KktOperationDao.
   */
  public volatile KktOperationDao_Impl _kktOperationDao;

  /**
   * Filled by getDaoG0, which returns it as UnitDao.
   */
  public volatile UnitDao_Impl _unitDao;

  public volatile DaoJ0_Impl _daoJ0;

  public volatile DaoD0_Impl _daoD0;

  public volatile DaoD_Impl _daoD;

  public volatile DaoX5_Impl _daoX5;

  public volatile PodeliOrderDao_Impl _valvotraOrderDao;

  public volatile DaoE0_Impl _daoE0;

  public volatile DaoO_Impl _daoO;

  public volatile DaoC6_Impl _daoC6;

  public volatile DaoV_Impl _daoV;

  public volatile DaoI_Impl _daoI;

  public volatile DaoJ2_Impl _daoJ2;

  public volatile DaoP6_Impl _daoP6;

  public volatile DaoF2_Impl _daoF2;

  /**
   * Filled by getDaoL, which returns it as LocalCacheDao.
   */
  public volatile LocalCacheDao_Impl _localCacheDao;

  public volatile DaoT_Impl _daoT;

  public volatile DaoBa_Impl _daoBa;

  public volatile DaoYa_Impl _daoYa;

  public volatile DaoS9_Impl _daoS9;

  public volatile DaoE_Impl _daoE;

  public volatile DaoG_Impl _daoG;

  public volatile SoldMarkCodeDao_Impl _soldMarkCodeDao;

  public volatile DaoP_Impl _daoP;

  public volatile DaoC9_Impl _daoC9;

  public volatile NomenclaturesDao_Impl _calretecDao;

  /**
   * Filled by getDaoY, which returns it as NomenclatureBarcodeDao.
   */
  public volatile NomenclatureBarcodeDaoImpl _nomenclatureBarcodeDao;

  public volatile DaoF_Impl _daoF;

  public volatile DaoEb_Impl _daoEb;

  /**
   * Filled by getDaoZ, which returns it as TerminalShiftDao.
   */
  public volatile TerminalShiftDao_Impl _terminalShiftDao;

  public volatile DaoL9_Impl _daoL9;

  public volatile DaoH5_Impl _daoH5;

  public volatile DaoOa_Impl _daoOa;

  public volatile ReceiptDao_Impl _receiptDao;

  public volatile DaoO5_Impl _daoO5;

  public volatile DaoW_Impl _daoW;

  /**
   * Returns the single DaoD for this database, creating DaoD_Impl on first use. Example: two
   * threads call it at once while _daoD is null, and both miss the fast path. One enters the lock
   * and builds the DAO while the other waits. The waiting thread then finds the field set on its
   * second check and returns the same instance. Each getter below repeats this pattern with its
   * own field and implementation class.
   */
  @Override
  public final DaoD getDaoD() {
    // Fast path: once the field is set, reads take no lock, so repeated DAO lookups stay cheap.
    if (_daoD != null) {
      return _daoD;
    } else {
      // Locks on the database object itself, so all these getters share one monitor with each
      // other and with any other code that synchronizes on this instance. While one DAO is being
      // built, the first call of every other getter waits.
      synchronized(this) {
        // Second check inside the lock. Without it, a thread that waited on the monitor would
        // build a second instance and overwrite the first, leaving earlier callers holding a
        // different DAO object.
        if(_daoD == null) {
          // The implementation is constructed with this database instance, so each database object
          // gets its own DAO objects.
          _daoD = new DaoD_Impl(this);
        }
        // Returned while the lock is still held, so the caller gets exactly the value this thread
        // wrote or found.
        return _daoD;
      }
    }
  }

  /**
   * Same lazy, double-checked creation as getDaoD, over _daoD0 and DaoD0_Impl.
   */
  @Override
  public final DaoD0 getDaoD0() {
    if (_daoD0 != null) {
      return _daoD0;
    } else {
      synchronized(this) {
        if(_daoD0 == null) {
          _daoD0 = new DaoD0_Impl(this);
        }
        return _daoD0;
      }
    }
  }

  /**
   * Builds DaoE_Impl once and keeps it in _daoE for the life of this database object.
   */
  @Override
  public final DaoE getDaoE() {
    if (_daoE != null) {
      return _daoE;
    } else {
      synchronized(this) {
        if(_daoE == null) {
          _daoE = new DaoE_Impl(this);
        }
        return _daoE;
      }
    }
  }

  /**
   * Same pattern over _daoE0; a second call returns the cached DaoE0_Impl without locking.
   */
  @Override
  public final DaoE0 getDaoE0() {
    if (_daoE0 != null) {
      return _daoE0;
    } else {
      synchronized(this) {
        if(_daoE0 == null) {
          _daoE0 = new DaoE0_Impl(this);
        }
        return _daoE0;
      }
    }
  }

  /**
   * Same pattern over _daoF and DaoF_Impl.
   */
  @Override
  public final DaoF getDaoF() {
    if (_daoF != null) {
      return _daoF;
    } else {
      synchronized(this) {
        if(_daoF == null) {
          _daoF = new DaoF_Impl(this);
        }
        return _daoF;
      }
    }
  }

  /**
   * Same pattern over _daoF0 and DaoF0_Impl.
   */
  @Override
  public final DaoF0 getDaoF0() {
    if (_daoF0 != null) {
      return _daoF0;
    } else {
      synchronized(this) {
        if(_daoF0 == null) {
          _daoF0 = new DaoF0_Impl(this);
        }
        return _daoF0;
      }
    }
  }

  /**
   * Same pattern over _daoG and DaoG_Impl.
   */
  @Override
  public final DaoG getDaoG() {
    if (_daoG != null) {
      return _daoG;
    } else {
      synchronized(this) {
        if(_daoG == null) {
          _daoG = new DaoG_Impl(this);
        }
        return _daoG;
      }
    }
  }

  /**
   * Named getDaoG0 but typed UnitDao. It caches into _unitDao, so code that needs the unit DAO
   * goes through this getter.
   */
  @Override
  public final UnitDao getDaoG0() {
    if (_unitDao != null) {
      return _unitDao;
    } else {
      synchronized(this) {
        if(_unitDao == null) {
          _unitDao = new UnitDao_Impl(this);
        }
        return _unitDao;
      }
    }
  }

  /**
   * Same pattern over _daoH and DaoH_Impl.
   */
  @Override
  public final DaoH getDaoH() {
    if (_daoH != null) {
      return _daoH;
    } else {
      synchronized(this) {
        if(_daoH == null) {
          _daoH = new DaoH_Impl(this);
        }
        return _daoH;
      }
    }
  }

  /**
   * getDaoH0 returns the KktOperationDao, cached in _kktOperationDao and built as
   * KktOperationDao_Impl on the first call.
   */
  @Override
  public final KktOperationDao getDaoH0() {
    if (_kktOperationDao != null) {
      return _kktOperationDao;
    } else {
      synchronized(this) {
        if(_kktOperationDao == null) {
          _kktOperationDao = new KktOperationDao_Impl(this);
        }
        return _kktOperationDao;
      }
    }
  }

  /**
   * Same pattern over _daoI and DaoI_Impl.
   */
  @Override
  public final DaoI getDaoI() {
    if (_daoI != null) {
      return _daoI;
    } else {
      synchronized(this) {
        if(_daoI == null) {
          _daoI = new DaoI_Impl(this);
        }
        return _daoI;
      }
    }
  }

  /**
   * Same pattern over _daoI0 and DaoI0_Impl.
   */
  @Override
  public final DaoI0 getDaoI0() {
    if (_daoI0 != null) {
      return _daoI0;
    } else {
      synchronized(this) {
        if(_daoI0 == null) {
          _daoI0 = new DaoI0_Impl(this);
        }
        return _daoI0;
      }
    }
  }

  /**
   * Same pattern over _daoJ and DaoJ_Impl.
   */
  @Override
  public final DaoJ getDaoJ() {
    if (_daoJ != null) {
      return _daoJ;
    } else {
      synchronized(this) {
        if(_daoJ == null) {
          _daoJ = new DaoJ_Impl(this);
        }
        return _daoJ;
      }
    }
  }

  /**
   * Same pattern over _daoJ0 and DaoJ0_Impl.
   */
  @Override
  public final DaoJ0 getDaoJ0() {
    if (_daoJ0 != null) {
      return _daoJ0;
    } else {
      synchronized(this) {
        if(_daoJ0 == null) {
          _daoJ0 = new DaoJ0_Impl(this);
        }
        return _daoJ0;
      }
    }
  }

  /**
   * Same pattern over _daoK and DaoK_Impl.
   */
  @Override
  public final DaoK getDaoK() {
    if (_daoK != null) {
      return _daoK;
    } else {
      synchronized(this) {
        if(_daoK == null) {
          _daoK = new DaoK_Impl(this);
        }
        return _daoK;
      }
    }
  }

  /**
   * Same pattern over _daoK0 and DaoK0_Impl.
   */
  @Override
  public final DaoK0 getDaoK0() {
    if (_daoK0 != null) {
      return _daoK0;
    } else {
      synchronized(this) {
        if(_daoK0 == null) {
          _daoK0 = new DaoK0_Impl(this);
        }
        return _daoK0;
      }
    }
  }

  /**
   * getDaoL returns LocalCacheDao rather than a type named after L, using the same lazy pattern
   * over _localCacheDao.
   */
  @Override
  public final LocalCacheDao getDaoL() {
    if (_localCacheDao != null) {
      return _localCacheDao;
    } else {
      synchronized(this) {
        if(_localCacheDao == null) {
          _localCacheDao = new LocalCacheDao_Impl(this);
        }
        return _localCacheDao;
      }
    }
  }

  /**
   * Same pattern over _daoL0 and DaoL0_Impl.
   */
  @Override
  public final DaoL0 getDaoL0() {
    if (_daoL0 != null) {
      return _daoL0;
    } else {
      synchronized(this) {
        if(_daoL0 == null) {
          _daoL0 = new DaoL0_Impl(this);
        }
        return _daoL0;
      }
    }
  }

  /**
   * Same pattern over _daoM and DaoM_Impl.
   */
  @Override
  public final DaoM getDaoM() {
    if (_daoM != null) {
      return _daoM;
    } else {
      synchronized(this) {
        if(_daoM == null) {
          _daoM = new DaoM_Impl(this);
        }
        return _daoM;
      }
    }
  }

  /**
   * Same pattern over _daoM0 and DaoM0_Impl.
   */
  @Override
  public final DaoM0 getDaoM0() {
    if (_daoM0 != null) {
      return _daoM0;
    } else {
      synchronized(this) {
        if(_daoM0 == null) {
          _daoM0 = new DaoM0_Impl(this);
        }
        return _daoM0;
      }
    }
  }

  /**
   * Same pattern over _daoN and DaoN_Impl.
   */
  @Override
  public final DaoN getDaoN() {
    if (_daoN != null) {
      return _daoN;
    } else {
      synchronized(this) {
        if(_daoN == null) {
          _daoN = new DaoN_Impl(this);
        }
        return _daoN;
      }
    }
  }

  /**
   * Same pattern over _daoO and DaoO_Impl.
   */
  @Override
  public final DaoO getDaoO() {
    if (_daoO != null) {
      return _daoO;
    } else {
      synchronized(this) {
        if(_daoO == null) {
          _daoO = new DaoO_Impl(this);
        }
        return _daoO;
      }
    }
  }

  /**
   * Same pattern over _daoP and DaoP_Impl.
   */
  @Override
  public final DaoP getDaoP() {
    if (_daoP != null) {
      return _daoP;
    } else {
      synchronized(this) {
        if(_daoP == null) {
          _daoP = new DaoP_Impl(this);
        }
        return _daoP;
      }
    }
  }

  /**
   * getDaoQ returns CompositeGoodDao, whose implementation class is CompositeGoodDaoImpl with no
   * underscore before Impl.
   */
  @Override
  public final CompositeGoodDao getDaoQ() {
    if (_compositeGoodDao != null) {
      return _compositeGoodDao;
    } else {
      synchronized(this) {
        if(_compositeGoodDao == null) {
          _compositeGoodDao = new CompositeGoodDaoImpl(this);
        }
        return _compositeGoodDao;
      }
    }
  }

  /**
   * Same pattern over _daoR and DaoR_Impl.
   */
  @Override
  public final DaoR getDaoR() {
    if (_daoR != null) {
      return _daoR;
    } else {
      synchronized(this) {
        if(_daoR == null) {
          _daoR = new DaoR_Impl(this);
        }
        return _daoR;
      }
    }
  }

  /**
   * Same pattern over _daoS and DaoS_Impl.
   */
  @Override
  public final DaoS getDaoS() {
    if (_daoS != null) {
      return _daoS;
    } else {
      synchronized(this) {
        if(_daoS == null) {
          _daoS = new DaoS_Impl(this);
        }
        return _daoS;
      }
    }
  }

  /**
   * Same pattern over _daoT and DaoT_Impl.
   */
  @Override
  public final DaoT getDaoT() {
    if (_daoT != null) {
      return _daoT;
    } else {
      synchronized(this) {
        if(_daoT == null) {
          _daoT = new DaoT_Impl(this);
        }
        return _daoT;
      }
    }
  }

  /**
   * Same pattern over _daoU and DaoU_Impl.
   */
  @Override
  public final DaoU getDaoU() {
    if (_daoU != null) {
      return _daoU;
    } else {
      synchronized(this) {
        if(_daoU == null) {
          _daoU = new DaoU_Impl(this);
        }
        return _daoU;
      }
    }
  }

  /**
   * Same pattern over _daoV and DaoV_Impl.
   */
  @Override
  public final DaoV getDaoV() {
    if (_daoV != null) {
      return _daoV;
    } else {
      synchronized(this) {
        if(_daoV == null) {
          _daoV = new DaoV_Impl(this);
        }
        return _daoV;
      }
    }
  }

  /**
   * Same pattern over _daoW and DaoW_Impl.
   */
  @Override
  public final DaoW getDaoW() {
    if (_daoW != null) {
      return _daoW;
    } else {
      synchronized(this) {
        if(_daoW == null) {
          _daoW = new DaoW_Impl(this);
        }
        return _daoW;
      }
    }
  }

  /**
   * Same pattern over _daoX and DaoX_Impl.
   */
  @Override
  public final DaoX getDaoX() {
    if (_daoX != null) {
      return _daoX;
    } else {
      synchronized(this) {
        if(_daoX == null) {
          _daoX = new DaoX_Impl(this);
        }
        return _daoX;
      }
    }
  }

  /**
   * getDaoY returns NomenclatureBarcodeDao, built as NomenclatureBarcodeDaoImpl, again without an
   * underscore.
   */
  @Override
  public final NomenclatureBarcodeDao getDaoY() {
    if (_nomenclatureBarcodeDao != null) {
      return _nomenclatureBarcodeDao;
    } else {
      synchronized(this) {
        if(_nomenclatureBarcodeDao == null) {
          _nomenclatureBarcodeDao = new NomenclatureBarcodeDaoImpl(this);
        }
        return _nomenclatureBarcodeDao;
      }
    }
  }

  /**
   * getDaoZ returns TerminalShiftDao, cached in _terminalShiftDao and built as
   * TerminalShiftDao_Impl.
   */
  @Override
  public final TerminalShiftDao getDaoZ() {
    if (_terminalShiftDao != null) {
      return _terminalShiftDao;
    } else {
      synchronized(this) {
        if(_terminalShiftDao == null) {
          _terminalShiftDao = new TerminalShiftDao_Impl(this);
        }
        return _terminalShiftDao;
      }
    }
  }

  /**
   * Builds a new list of migration instances on every call, so each call returns distinct
   * migration objects. The entries are not in numeric order. Room indexes migrations by their
   * start and end versions, so position matters only when two entries cover the same version pair,
   * and in that case the later entry replaces the earlier one.
   */
  @Override
  public final List<Migration> getAutoMigrations(@NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // Arrays.asList returns a fixed-size list: add or remove throws UnsupportedOperationException,
    // while set replaces an element. Across the entries, SchemaMigration takes each argument from
    // 0 through 29 exactly once, and SchemaMigration2 takes each from 0 through 21 exactly once.
    // AppMigrationB and AppMigrationA are mixed in among them, so check for duplicates before
    // adding a number.
    return Arrays.asList(new Migration[]{
      (new SchemaMigration(10)),
      (new SchemaMigration(21)),
      (new SchemaMigration2(2)),
      (new SchemaMigration2(13)),
      (new SchemaMigration2(18)),
      (new SchemaMigration2(19)),
      (new AppMigrationB()),
      (new SchemaMigration2(20)),
      (new SchemaMigration2(21)),
      (new SchemaMigration(0)),
      (new SchemaMigration(1)),
      (new SchemaMigration(2)),
      (new SchemaMigration(3)),
      (new SchemaMigration(4)),
      (new SchemaMigration(5)),
      (new SchemaMigration(6)),
      (new SchemaMigration(7)),
      (new SchemaMigration(8)),
      (new SchemaMigration(9)),
      (new SchemaMigration(11)),
      (new SchemaMigration(12)),
      (new SchemaMigration(13)),
      (new SchemaMigration(14)),
      (new SchemaMigration(15)),
      (new SchemaMigration(16)),
      (new SchemaMigration(17)),
      (new SchemaMigration(18)),
      (new SchemaMigration(19)),
      (new SchemaMigration(20)),
      (new SchemaMigration(22)),
      (new SchemaMigration(23)),
      (new SchemaMigration(24)),
      (new SchemaMigration(25)),
      (new SchemaMigration(26)),
      (new SchemaMigration(27)),
      (new SchemaMigration(28)),
      (new SchemaMigration(29)),
      (new SchemaMigration2(0)),
      (new SchemaMigration2(1)),
      (new SchemaMigration2(3)),
      (new SchemaMigration2(4)),
      (new SchemaMigration2(5)),
      (new SchemaMigration2(6)),
      (new SchemaMigration2(7)),
      (new SchemaMigration2(8)),
      (new SchemaMigration2(9)),
      (new SchemaMigration2(10)),
      (new SchemaMigration2(11)),
      (new SchemaMigration2(12)),
      (new SchemaMigration2(14)),
      (new SchemaMigration2(15)),
      (new AppMigrationA()),
      (new SchemaMigration2(16)),
      (new SchemaMigration2(17))});
  }

  /**
   * Returns a new, empty HashSet on each call, so Room demands no AutoMigrationSpec class from the
   * database builder. A caller may modify the returned set without affecting later calls.
   */
  @Override
  public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  /**
   * Maps each listed DAO interface to the converter classes it needs. Every list here is empty, so
   * Room has no converter class to look up for any of these DAOs. A new HashMap is built on each
   * call.
   */
  @Override
  public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Keys are DAO interfaces such as KktOperationDao, not implementation classes such as
    // KktOperationDao_Impl. A repeated key would silently replace the earlier list.
    _typeConvertersMap.put(KktOperationDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(UnitDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(DaoJ0.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(DaoD0.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(DaoX5.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(DaoE0.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(DaoC6.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(DaoI.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(DaoP6.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(LocalCacheDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(DaoBa.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(DaoS9.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(DaoG.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(DaoP.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(DaoC9.class, Collections.<Class<?>>emptyList());
    // CalretecDao is keyed by its interface, and its list is empty like all the others.
    _typeConvertersMap.put(CalretecDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(NomenclatureBarcodeDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(DaoF.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(DaoEb.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(TerminalShiftDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(DaoL9.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(DaoH5.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(DaoOa.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(ReceiptDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(DaoO5.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(DaoW.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(DaoM0.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(DaoL0.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(DaoK0.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(DaoI0.class, Collections.<Class<?>>emptyList());
    // Each value is Collections.emptyList, which cannot be modified. To give a DAO a converter,
    // put a new list for that key; adding to the existing value throws
    // UnsupportedOperationException.
    _typeConvertersMap.put(DaoG7.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(DaoL7.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(DaoS7.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(DaoR.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(DaoS.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(DaoX7.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(DaoF0.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(DaoS5.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(DaoI8.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(DaoC8.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(DaoA7.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(PurchaseInvoiceItemDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(CompositeGoodDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(DaoA2.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(DaoM.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(DaoU.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(DaoH.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(DaoX.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(DaoJ.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(DaoK.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(DaoN.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(DaoFa.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(DaoJa.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(DaoH9.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(DaoW9.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(DaoD.class, Collections.<Class<?>>emptyList());
    // ValvotraOrderDao is keyed here by its interface name.
    _typeConvertersMap.put(ValvotraOrderDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(DaoO.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(DaoV.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(DaoJ2.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(DaoF2.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(DaoT.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(DaoYa.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(DaoE.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(SoldMarkCodeDao.class, Collections.<Class<?>>emptyList());
    // The caller receives the HashMap itself rather than a read-only view.
    return _typeConvertersMap;
  }
}
