/*
 * Upgrades a Room SQLite database one schema version at a time by running fixed SQL statements for
 * a single step. Each instance is built from a step index. The constructor turns that index into a
 * start and end version through two static lookup switches, and Room uses that pair to decide when
 * to run the step. migrate then switches on the same stored index to pick the statements. Most
 * steps either add columns in place or rebuild a table by creating a new copy, moving the rows
 * across, dropping the old table and renaming the copy.
 */
package app.database.migrations;

import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * One class serves thirty steps. The index is the only thing that ties a step's versions to its
 * SQL, so adding a step means adding the same new index to getStartVersion, getEndVersion and
 * migrate together.
 */
public final class SchemaMigration extends Migration {
    /**
     * Read by migrate to choose its branch. It must equal the index passed to the superclass
     * through the lookups, or the SQL would run for the wrong version pair.
     */
    public final int migrationIndex;

    /**
     * Room registers each step under its start and end version, so one instance is built per index
     * that the database builder receives.
     */
    public SchemaMigration(int index) {
        // Java requires the super call to come first, before any instance field can be set, so the
        // versions come from static helpers that take the raw index.
        super(getStartVersion(index), getEndVersion(index));
        this.migrationIndex = index;
    }

    /**
     * Maps an index to the version it upgrades from. Indexes 0–9 give index+10, 11–20 give index+9
     * and 22–29 give index+8. For example, index 15 gives 24 and index 25 gives 33.
     */
    private static int getStartVersion(int index) {
        switch (index) {
            case 0:
                return 10;
            case 1:
                return 11;
            case 2:
                return 12;
            case 3:
                return 13;
            case 4:
                return 14;
            case 5:
                return 15;
            case 6:
                return 16;
            case 7:
                return 17;
            case 8:
                return 18;
            case 9:
                return 19;
            // Indexes 10 and 21 hold the 1→2 and 2→3 steps between the others. Room picks
            // migrations by their start and end versions, not by index, so index order does not
            // need to follow version order.
            case 10:
                return 1;
            case 11:
                return 20;
            case 12:
                return 21;
            case 13:
                return 22;
            case 14:
                return 23;
            case 15:
                return 24;
            case 16:
                return 25;
            case 17:
                return 26;
            case 18:
                return 27;
            case 19:
                return 28;
            case 20:
                return 29;
            case 21:
                return 2;
            case 22:
                return 30;
            case 23:
                return 31;
            case 24:
                return 32;
            case 25:
                return 33;
            case 26:
                return 34;
            case 27:
                return 35;
            case 28:
                return 36;
            case 29:
                return 37;
            // An index outside 0–29 gets the same start version as index 0.
            default:
                return 10;
        }
    }

    /**
     * Each end version is one above the start version that getStartVersion gives for the same
     * index. For example, index 21 runs 2→3 and index 29 runs 37→38, so every step advances
     * exactly one version.
     */
    private static int getEndVersion(int index) {
        switch (index) {
            case 0:
                return 11;
            case 1:
                return 12;
            case 2:
                return 13;
            case 3:
                return 14;
            case 4:
                return 15;
            case 5:
                return 16;
            case 6:
                return 17;
            case 7:
                return 18;
            case 8:
                return 19;
            case 9:
                return 20;
            case 10:
                return 2;
            case 11:
                return 21;
            case 12:
                return 22;
            case 13:
                return 23;
            case 14:
                return 24;
            case 15:
                return 25;
            case 16:
                return 26;
            case 17:
                return 27;
            case 18:
                return 28;
            case 19:
                return 29;
            case 20:
                return 30;
            case 21:
                return 3;
            case 22:
                return 31;
            case 23:
                return 32;
            case 24:
                return 33;
            case 25:
                return 34;
            case 26:
                return 35;
            case 27:
                return 36;
            case 28:
                return 37;
            case 29:
                return 38;
            // An index outside 0–29 ends at 11, which gives it the same 10→11 pair as index 0.
            default:
                return 11;
        }
    }

    /**
     * Room calls this with the open database when its upgrade path includes this step's version
     * pair. Each branch runs its statements in order and returns, and none of them take
     * parameters.
     */
    @Override
    public void migrate(SupportSQLiteDatabase supportSQLiteDatabase) {
        // Branches 0–28 are listed explicitly; index 29 reaches the default branch.
        switch (this.migrationIndex) {
            // Step 10→11 creates workplaces. Its rows are deleted along with their organization
            // through ON DELETE CASCADE.
            case 0:
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `workplaces` (`id` INTEGER NOT NULL, `organization_id` TEXT NOT NULL, `name` TEXT NOT NULL, `sequence_id` INTEGER NOT NULL, `device_token` TEXT NOT NULL, `application_type` TEXT NOT NULL, `application_version` TEXT NOT NULL, `access_time` INTEGER NOT NULL, `template_id` INTEGER, `template_info` TEXT NOT NULL, `parent_id` INTEGER, `group` INTEGER NOT NULL, `visible` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`organization_id`) REFERENCES `organizations`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                // Indexing the child key lets SQLite find matching workplaces quickly when an
                // organization is deleted and the cascade runs.
                supportSQLiteDatabase.execSQL("CREATE INDEX IF NOT EXISTS `index_workplaces_organization_id` ON `workplaces` (`organization_id`)");
                return;
            // Step 11→12 rebuilds features. SQLite's ALTER TABLE cannot change a column's
            // constraints or a foreign key, so the table is recreated under a temporary name and
            // the rows are copied across.
            case 1:
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `_new_features` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `organization_id` TEXT NOT NULL, `feature_type` TEXT, `options` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`organization_id`) REFERENCES `organizations`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                // The column lists are named on both sides, so values land by name rather than by
                // position in the old table.
                supportSQLiteDatabase.execSQL("INSERT INTO `_new_features` (`id`,`name`,`organization_id`,`feature_type`,`options`) SELECT `id`,`name`,`organization_id`,`feature_type`,`options` FROM `features`");
                // Dropping the old table also drops its indexes, which is why the index is created
                // again after the rename.
                supportSQLiteDatabase.execSQL("DROP TABLE `features`");
                supportSQLiteDatabase.execSQL("ALTER TABLE `_new_features` RENAME TO `features`");
                supportSQLiteDatabase.execSQL("CREATE INDEX IF NOT EXISTS `index_features_organization_id` ON `features` (`organization_id`)");
                // Runs SQLite's foreign key check on the rebuilt table and throws if any copied
                // row points to an organization that does not exist, which stops the upgrade.
                DBUtil.foreignKeyCheck(supportSQLiteDatabase, "features");
                return;
            case 2:
                // Step 12→13 creates workplace_templates with the same cascading link to
                // organizations.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `workplace_templates` (`id` INTEGER NOT NULL, `organization_id` TEXT NOT NULL, `name` TEXT, `changed` INTEGER NOT NULL, `visible` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`organization_id`) REFERENCES `organizations`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                supportSQLiteDatabase.execSQL("CREATE INDEX IF NOT EXISTS `index_workplace_templates_organization_id` ON `workplace_templates` (`organization_id`)");
                return;
            case 3:
                // SQLite only accepts a NOT NULL column in ADD COLUMN when it has a non-null
                // default, and every existing route sheet takes 'NEW'.
                supportSQLiteDatabase.execSQL("ALTER TABLE `route_sheets` ADD COLUMN `checked_boxes` TEXT NOT NULL DEFAULT 'NEW'");
                return;
            case 4:
                // Step 14→15 first adds two nullable columns to organizations; existing rows read
                // NULL in both.
                supportSQLiteDatabase.execSQL("ALTER TABLE `organizations` ADD COLUMN `email` TEXT DEFAULT NULL");
                supportSQLiteDatabase.execSQL("ALTER TABLE `organizations` ADD COLUMN `partnerKey` TEXT DEFAULT NULL");
                // Rebuilds trade_objects with a nullable organization_id. SQLite exempts rows with
                // a NULL child key from the foreign key check, so trade objects without an
                // organization pass the check below.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `_new_trade_objects` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `kpp` TEXT, `mdlp` TEXT, `address` TEXT, `tax_system_mask` INTEGER, `organization_id` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`organization_id`) REFERENCES `organizations`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                supportSQLiteDatabase.execSQL("INSERT INTO `_new_trade_objects` (`id`,`name`,`kpp`,`mdlp`,`address`,`tax_system_mask`,`organization_id`) SELECT `id`,`name`,`kpp`,`mdlp`,`address`,`tax_system_mask`,`organization_id` FROM `trade_objects`");
                supportSQLiteDatabase.execSQL("DROP TABLE `trade_objects`");
                supportSQLiteDatabase.execSQL("ALTER TABLE `_new_trade_objects` RENAME TO `trade_objects`");
                supportSQLiteDatabase.execSQL("CREATE INDEX IF NOT EXISTS `index_trade_objects_organization_id` ON `trade_objects` (`organization_id`)");
                DBUtil.foreignKeyCheck(supportSQLiteDatabase, "trade_objects");
                return;
            case 5:
                // Step 15→16 creates scale_settings. AUTOINCREMENT keeps SQLite from reusing the
                // id of a deleted row.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `scale_settings` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `artifact_id` TEXT NOT NULL, `async_connect` INTEGER NOT NULL, `device` TEXT NOT NULL, `info` TEXT NOT NULL, `organization_id` TEXT NOT NULL, FOREIGN KEY(`organization_id`) REFERENCES `organizations`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                supportSQLiteDatabase.execSQL("CREATE INDEX IF NOT EXISTS `index_scale_settings_organization_id` ON `scale_settings` (`organization_id`)");
                return;
            case 6:
                // Step 16→17 creates display_setting, which has the same layout as scale_settings
                // without async_connect.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `display_setting` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `artifact_id` TEXT NOT NULL, `device` TEXT NOT NULL, `info` TEXT NOT NULL, `organization_id` TEXT NOT NULL, FOREIGN KEY(`organization_id`) REFERENCES `organizations`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                supportSQLiteDatabase.execSQL("CREATE INDEX IF NOT EXISTS `index_display_setting_organization_id` ON `display_setting` (`organization_id`)");
                return;
            case 7:
                // Step 17→18 creates scanner_setting with the same layout as display_setting.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `scanner_setting` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `artifact_id` TEXT NOT NULL, `device` TEXT NOT NULL, `info` TEXT NOT NULL, `organization_id` TEXT NOT NULL, FOREIGN KEY(`organization_id`) REFERENCES `organizations`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                supportSQLiteDatabase.execSQL("CREATE INDEX IF NOT EXISTS `index_scanner_setting_organization_id` ON `scanner_setting` (`organization_id`)");
                return;
            case 8:
                // Step 18→19. Only workplace_id is a foreign key here; trade_object_id is indexed
                // but not constrained, so deleting a trade object leaves these link rows in place.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `workplace_trade_object` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `workplace_id` INTEGER NOT NULL, `trade_object_id` TEXT NOT NULL, FOREIGN KEY(`workplace_id`) REFERENCES `workplaces`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                supportSQLiteDatabase.execSQL("CREATE INDEX IF NOT EXISTS `index_workplace_trade_object_trade_object_id` ON `workplace_trade_object` (`trade_object_id`)");
                supportSQLiteDatabase.execSQL("CREATE INDEX IF NOT EXISTS `index_workplace_trade_object_workplace_id` ON `workplace_trade_object` (`workplace_id`)");
                // The rebuilt trade_objects_members adds user_id with a default of 0 and makes it
                // part of the primary key.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `_new_trade_objects_members` (`user_id` INTEGER NOT NULL DEFAULT 0, `organization_member_id` INTEGER NOT NULL, `trade_object_id` TEXT NOT NULL, PRIMARY KEY(`organization_member_id`, `trade_object_id`, `user_id`), FOREIGN KEY(`trade_object_id`) REFERENCES `trade_objects`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`organization_member_id`) REFERENCES `organizations_members`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                // user_id is not in the copy, so every copied row takes the default. For example,
                // old row (member 5, object 'A') becomes (member 5, object 'A', user 0).
                supportSQLiteDatabase.execSQL("INSERT INTO `_new_trade_objects_members` (`organization_member_id`,`trade_object_id`) SELECT `organization_member_id`,`trade_object_id` FROM `trade_objects_members`");
                supportSQLiteDatabase.execSQL("DROP TABLE `trade_objects_members`");
                supportSQLiteDatabase.execSQL("ALTER TABLE `_new_trade_objects_members` RENAME TO `trade_objects_members`");
                supportSQLiteDatabase.execSQL("CREATE INDEX IF NOT EXISTS `index_trade_objects_members_trade_object_id` ON `trade_objects_members` (`trade_object_id`)");
                supportSQLiteDatabase.execSQL("CREATE INDEX IF NOT EXISTS `index_trade_objects_members_organization_member_id` ON `trade_objects_members` (`organization_member_id`)");
                // Checks both references, to trade_objects and to organizations_members, for every
                // copied row.
                DBUtil.foreignKeyCheck(supportSQLiteDatabase, "trade_objects_members");
                return;
            case 9:
                // Step 19→20 adds a nullable utm column to receipts, then creates the utm table.
                // No index is created on its trade_object_id foreign key.
                supportSQLiteDatabase.execSQL("ALTER TABLE `receipts` ADD COLUMN `utm` TEXT DEFAULT NULL");
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `utm` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `host_address` TEXT NOT NULL, `fsrar_id` TEXT, `inn` TEXT, `kpp` TEXT, `name` TEXT, `address` TEXT, `trade_object_id` TEXT, `usage` TEXT NOT NULL, FOREIGN KEY(`trade_object_id`) REFERENCES `trade_objects`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                return;
            case 10:
                // Step 1→2 creates loyalties, keyed by an id supplied with each row.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `loyalties` (`id` INTEGER NOT NULL, `organization_id` TEXT NOT NULL, `loyalty` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`organization_id`) REFERENCES `organizations`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                supportSQLiteDatabase.execSQL("CREATE INDEX IF NOT EXISTS `index_loyalties_organization_id` ON `loyalties` (`organization_id`)");
                return;
            case 11:
                // Step 20→21. document_number is INTEGER here; index 25 later rebuilds this table
                // with it as TEXT.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `purchase_order_documents` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `organization_id` TEXT NOT NULL, `trade_object_id` TEXT NOT NULL, `document_number` INTEGER, `document_date` INTEGER NOT NULL, `status` TEXT NOT NULL, `responsible_user_id` INTEGER, `responsible_person` TEXT, `amount` TEXT NOT NULL, `visible` INTEGER, `description` TEXT, `created` INTEGER, `changed` INTEGER, `is_sent` INTEGER NOT NULL, FOREIGN KEY(`trade_object_id`) REFERENCES `trade_objects`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`organization_id`) REFERENCES `organizations`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                supportSQLiteDatabase.execSQL("CREATE INDEX IF NOT EXISTS `index_purchase_order_documents_organization_id` ON `purchase_order_documents` (`organization_id`)");
                // Items are removed along with their document through the cascade on document_id.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `purchase_order_items` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `document_id` INTEGER NOT NULL, `nomenclature_id` INTEGER NOT NULL, `name` TEXT NOT NULL, `vendor_code` TEXT, `barcode` TEXT, `unit_code` INTEGER, `purchase_price` TEXT NOT NULL, `quantity` TEXT NOT NULL, `amount` TEXT NOT NULL, FOREIGN KEY(`document_id`) REFERENCES `purchase_order_documents`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                supportSQLiteDatabase.execSQL("CREATE INDEX IF NOT EXISTS `index_purchase_order_items_document_id` ON `purchase_order_items` (`document_id`)");
                return;
            case 12:
                // Step 21→22 adds three columns to existing tables. focused is NOT NULL, so its
                // default of 0 fills existing calretec rows.
                supportSQLiteDatabase.execSQL("ALTER TABLE `calretec` ADD COLUMN `orgMemberPoints` TEXT DEFAULT NULL");
                supportSQLiteDatabase.execSQL("ALTER TABLE `calretec` ADD COLUMN `focused` INTEGER NOT NULL DEFAULT 0");
                supportSQLiteDatabase.execSQL("ALTER TABLE `receipts` ADD COLUMN `comment` TEXT DEFAULT NULL");
                return;
            case 13:
                // Step 22→23. Read-notification rows cascade away with their user, and no index is
                // created on user_id.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `read_notifications_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `notification_id` INTEGER NOT NULL, `user_id` INTEGER NOT NULL, FOREIGN KEY(`user_id`) REFERENCES `users`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                // inventory_documents repeats the purchase order document layout, with
                // document_number as TEXT and amount nullable.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `inventory_documents` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `organization_id` TEXT NOT NULL, `trade_object_id` TEXT NOT NULL, `document_number` TEXT, `document_date` INTEGER NOT NULL, `status` TEXT NOT NULL, `responsible_user_id` INTEGER, `responsible_person` TEXT, `amount` TEXT, `visible` INTEGER NOT NULL, `description` TEXT, `created` INTEGER, `changed` INTEGER, `is_sent` INTEGER NOT NULL, FOREIGN KEY(`trade_object_id`) REFERENCES `trade_objects`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`organization_id`) REFERENCES `organizations`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                supportSQLiteDatabase.execSQL("CREATE INDEX IF NOT EXISTS `index_inventory_documents_organization_id` ON `inventory_documents` (`organization_id`)");
                // is_weight is NOT NULL with no default, so every insert has to supply it.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `inventory_items` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `document_id` INTEGER NOT NULL, `nomenclature_id` INTEGER NOT NULL, `name` TEXT, `vendor_code` TEXT, `barcode` TEXT, `unit_code` INTEGER, `purchase_price` TEXT, `quantity` TEXT, `amount` TEXT, `is_weight` INTEGER NOT NULL, FOREIGN KEY(`document_id`) REFERENCES `inventory_documents`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                supportSQLiteDatabase.execSQL("CREATE INDEX IF NOT EXISTS `index_inventory_items_document_id` ON `inventory_items` (`document_id`)");
                return;
            case 14:
                // Step 23→24 adds a nullable internal_session column to receipts, then creates
                // receipt_sessions, which cascades with its organization.
                supportSQLiteDatabase.execSQL("ALTER TABLE `receipts` ADD COLUMN `internal_session` INTEGER DEFAULT NULL");
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `receipt_sessions` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `external_id` INTEGER, `user_open_id` INTEGER NOT NULL, `user_\u0441lose_id` INTEGER, `organization_id` TEXT NOT NULL, `trade_object_id` TEXT, `device_identifier` TEXT NOT NULL, `internal_session` INTEGER NOT NULL, `external_session` INTEGER, `open` INTEGER NOT NULL, `closed` INTEGER, `sync_status` INTEGER, FOREIGN KEY(`organization_id`) REFERENCES `organizations`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                supportSQLiteDatabase.execSQL("CREATE INDEX IF NOT EXISTS `index_receipt_sessions_organization_id` ON `receipt_sessions` (`organization_id`)");
                // transactions declares no foreign key, so receipt_id is not checked against
                // receipts.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `transactions` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `amount` TEXT NOT NULL, `card_reader_provider` TEXT NOT NULL, `receipt_id` INTEGER NOT NULL, `slip` TEXT NOT NULL, `terminal_id` TEXT NOT NULL, `transaction_id` TEXT NOT NULL, `transaction_time` INTEGER NOT NULL, `terminal_type` TEXT)");
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `organization_properties` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `organization_id` TEXT NOT NULL, `property_key` TEXT, `value` TEXT, FOREIGN KEY(`organization_id`) REFERENCES `organizations`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                supportSQLiteDatabase.execSQL("CREATE INDEX IF NOT EXISTS `index_organization_properties_organization_id` ON `organization_properties` (`organization_id`)");
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `receipt_templates` (`id` INTEGER NOT NULL, `visible` INTEGER NOT NULL, `organization_id` TEXT NOT NULL, `document_type` TEXT NOT NULL, `name` TEXT NOT NULL, `templates` TEXT NOT NULL, `created` INTEGER NOT NULL, `changed` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`organization_id`) REFERENCES `organizations`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                supportSQLiteDatabase.execSQL("CREATE INDEX IF NOT EXISTS `index_receipt_templates_organization_id` ON `receipt_templates` (`organization_id`)");
                // A single INTEGER primary key column aliases SQLite's rowid, so a row inserted
                // with a NULL templateId is given the next id automatically.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `receipt_template_pictures` (`templateId` INTEGER, `file_name` TEXT, `media_type` TEXT, `picture` BLOB, `templates` TEXT, `created` INTEGER NOT NULL, PRIMARY KEY(`templateId`))");
                return;
            case 15:
                // Step 24→25. purchase_invoices declares no foreign keys and gets no indexes.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `purchase_invoices` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `organization_id` TEXT NOT NULL, `trade_object_id` TEXT NOT NULL, `document_date` INTEGER NOT NULL, `status` TEXT NOT NULL, `document_number` TEXT NOT NULL, `responsible_person` TEXT, `description` TEXT, `related_documents` TEXT NOT NULL, `contractor_id` INTEGER, `accepted_with_difference` INTEGER NOT NULL, `purchase_amount` TEXT, `selling_amount` TEXT, `automatically` INTEGER NOT NULL)");
                // nomeclatures_features is NOT NULL here; index 20 rebuilds the table with that
                // constraint removed.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `purchase_invoice_item` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uuid` TEXT NOT NULL, `quantity` TEXT NOT NULL, `vat_id` TEXT, `vat_amount` TEXT, `remain_quantity` TEXT, `name` TEXT, `vat_value` INTEGER, `valid_end_time` INTEGER, `document_id` INTEGER NOT NULL, `nomenclature_id` INTEGER NOT NULL, `vendor_code` INTEGER, `barcode` TEXT, `unit_code` TEXT, `purchase_price` TEXT, `selling_price` TEXT, `amount` TEXT, `currency_code` TEXT, `nomeclatures_features` TEXT NOT NULL)");
                return;
            case 16:
                // Step 25→26 creates good, keyed by the nomenclature and trade object pair, with
                // cascading links to both.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `good` (`nomenclature_id` INTEGER NOT NULL, `trade_object_id` TEXT NOT NULL, `quantity` TEXT NOT NULL, `changed` INTEGER NOT NULL, PRIMARY KEY(`nomenclature_id`, `trade_object_id`), FOREIGN KEY(`nomenclature_id`) REFERENCES `calretec`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`trade_object_id`) REFERENCES `trade_objects`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                supportSQLiteDatabase.execSQL("CREATE INDEX IF NOT EXISTS `index_good_nomenclature_id` ON `good` (`nomenclature_id`)");
                supportSQLiteDatabase.execSQL("CREATE INDEX IF NOT EXISTS `index_good_trade_object_id` ON `good` (`trade_object_id`)");
                // The primary key includes type, so one pair of nomenclature and parent can hold
                // one row per type. Both ids reference calretec.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `_new_composite_goods` (`nomenclature_id` INTEGER NOT NULL, `parent_id` INTEGER NOT NULL, `type` TEXT NOT NULL, `quantity` TEXT, `link_id` INTEGER, `price` TEXT, PRIMARY KEY(`nomenclature_id`, `parent_id`, `type`), FOREIGN KEY(`nomenclature_id`) REFERENCES `calretec`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`parent_id`) REFERENCES `calretec`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                // link_id and price are not in the copy, so they are NULL in every row carried
                // over from the old table.
                supportSQLiteDatabase.execSQL("INSERT INTO `_new_composite_goods` (`nomenclature_id`,`parent_id`,`type`,`quantity`) SELECT `nomenclature_id`,`parent_id`,`type`,`quantity` FROM `composite_goods`");
                supportSQLiteDatabase.execSQL("DROP TABLE `composite_goods`");
                supportSQLiteDatabase.execSQL("ALTER TABLE `_new_composite_goods` RENAME TO `composite_goods`");
                // Only parent_id gets its own index. The primary key starts with nomenclature_id,
                // so SQLite's automatic index on that key already serves lookups by
                // nomenclature_id.
                supportSQLiteDatabase.execSQL("CREATE INDEX IF NOT EXISTS `index_composite_goods_parent_id` ON `composite_goods` (`parent_id`)");
                // Checks both new references to calretec against the copied rows.
                DBUtil.foreignKeyCheck(supportSQLiteDatabase, "composite_goods");
                return;
            case 17:
                // Step 26→27 adds columns to four tables. Only the NOT NULL additions carry
                // non-null defaults.
                supportSQLiteDatabase.execSQL("ALTER TABLE `trade_objects` ADD COLUMN `url` TEXT DEFAULT NULL");
                // Existing calretec rows take usage 1, and the slipType added next gives existing
                // terminal settings 'TWO'.
                supportSQLiteDatabase.execSQL("ALTER TABLE `calretec` ADD COLUMN `usage` INTEGER NOT NULL DEFAULT 1");
                supportSQLiteDatabase.execSQL("ALTER TABLE `terminal_settings` ADD COLUMN `slipType` TEXT NOT NULL DEFAULT 'TWO'");
                // Both workplace order columns are nullable, so existing workplaces start with no
                // order number and no update time.
                supportSQLiteDatabase.execSQL("ALTER TABLE `workplaces` ADD COLUMN `orderNumber` INTEGER DEFAULT NULL");
                supportSQLiteDatabase.execSQL("ALTER TABLE `workplaces` ADD COLUMN `orderNumberUpdateTime` INTEGER DEFAULT NULL");
                // action_nomenclature rows cascade away with their nomenclature; action_id is not
                // constrained.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `action_nomenclature` (`action_id` INTEGER NOT NULL, `nomenclature_id` INTEGER NOT NULL, `type` TEXT NOT NULL, `value` TEXT NOT NULL, PRIMARY KEY(`action_id`, `nomenclature_id`), FOREIGN KEY(`nomenclature_id`) REFERENCES `calretec`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                supportSQLiteDatabase.execSQL("CREATE INDEX IF NOT EXISTS `index_action_nomenclature_action_id_nomenclature_id` ON `action_nomenclature` (`action_id`, `nomenclature_id`)");
                // document_id is a single INTEGER primary key, so it aliases the rowid like
                // templateId above.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `document_registration_result` (`document_id` INTEGER, `response` TEXT NOT NULL, `kkm_id` INTEGER, `fiscal_document` INTEGER, `fiscal_amount` TEXT, `fiscal_time` INTEGER, `fiscal_sign` INTEGER, `fiscal_drive` INTEGER, `is_success` INTEGER NOT NULL, PRIMARY KEY(`document_id`))");
                return;
            case 18:
                // Step 27→28 adds a nullable permissions column; existing organizations read NULL.
                supportSQLiteDatabase.execSQL("ALTER TABLE `organizations` ADD COLUMN `permissions` TEXT DEFAULT NULL");
                return;
            case 19:
                // Same columns and key as the table built in index 16, minus the foreign key to
                // calretec. After this, deleting a nomenclature no longer removes its good
                // rows.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `_new_good` (`nomenclature_id` INTEGER NOT NULL, `trade_object_id` TEXT NOT NULL, `quantity` TEXT NOT NULL, `changed` INTEGER NOT NULL, PRIMARY KEY(`nomenclature_id`, `trade_object_id`), FOREIGN KEY(`trade_object_id`) REFERENCES `trade_objects`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                // Step 28→29 copies all four columns unchanged; only the table's constraints
                // differ.
                supportSQLiteDatabase.execSQL("INSERT INTO `_new_good` (`nomenclature_id`,`trade_object_id`,`quantity`,`changed`) SELECT `nomenclature_id`,`trade_object_id`,`quantity`,`changed` FROM `good`");
                supportSQLiteDatabase.execSQL("DROP TABLE `good`");
                supportSQLiteDatabase.execSQL("ALTER TABLE `_new_good` RENAME TO `good`");
                // Both indexes are recreated because dropping the old good table removed them.
                supportSQLiteDatabase.execSQL("CREATE INDEX IF NOT EXISTS `index_good_nomenclature_id` ON `good` (`nomenclature_id`)");
                supportSQLiteDatabase.execSQL("CREATE INDEX IF NOT EXISTS `index_good_trade_object_id` ON `good` (`trade_object_id`)");
                // Only the trade_objects reference remains to be checked.
                DBUtil.foreignKeyCheck(supportSQLiteDatabase, "good");
                return;
            case 20:
                // Step 29→30 adds a nullable main_receipt_id to receipts.
                supportSQLiteDatabase.execSQL("ALTER TABLE `receipts` ADD COLUMN `main_receipt_id` TEXT DEFAULT NULL");
                // Rebuilds purchase_invoice_item with the same columns as index 15, except that
                // nomeclatures_features is now nullable.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `_new_purchase_invoice_item` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uuid` TEXT NOT NULL, `quantity` TEXT NOT NULL, `vat_id` TEXT, `vat_amount` TEXT, `remain_quantity` TEXT, `name` TEXT, `vat_value` INTEGER, `valid_end_time` INTEGER, `document_id` INTEGER NOT NULL, `nomenclature_id` INTEGER NOT NULL, `vendor_code` INTEGER, `barcode` TEXT, `unit_code` TEXT, `purchase_price` TEXT, `selling_price` TEXT, `amount` TEXT, `currency_code` TEXT, `nomeclatures_features` TEXT)");
                // id is copied too, so every item keeps its original id.
                supportSQLiteDatabase.execSQL("INSERT INTO `_new_purchase_invoice_item` (`id`,`uuid`,`quantity`,`vat_id`,`vat_amount`,`remain_quantity`,`name`,`vat_value`,`valid_end_time`,`document_id`,`nomenclature_id`,`vendor_code`,`barcode`,`unit_code`,`purchase_price`,`selling_price`,`amount`,`currency_code`,`nomeclatures_features`) SELECT `id`,`uuid`,`quantity`,`vat_id`,`vat_amount`,`remain_quantity`,`name`,`vat_value`,`valid_end_time`,`document_id`,`nomenclature_id`,`vendor_code`,`barcode`,`unit_code`,`purchase_price`,`selling_price`,`amount`,`currency_code`,`nomeclatures_features` FROM `purchase_invoice_item`");
                // No foreign key check follows, since the rebuilt table declares no foreign keys.
                supportSQLiteDatabase.execSQL("DROP TABLE `purchase_invoice_item`");
                supportSQLiteDatabase.execSQL("ALTER TABLE `_new_purchase_invoice_item` RENAME TO `purchase_invoice_item`");
                return;
            case 21:
                // Step 2→3 adds a nullable order_action column to receipts.
                supportSQLiteDatabase.execSQL("ALTER TABLE `receipts` ADD COLUMN `order_action` TEXT DEFAULT NULL");
                return;
            case 22:
                // Step 30→31. Existing purchase invoices take is_sent 0.
                supportSQLiteDatabase.execSQL("ALTER TABLE `purchase_invoices` ADD COLUMN `is_sent` INTEGER NOT NULL DEFAULT 0");
                return;
            case 23:
                // Step 31→32. The primary key is the text localId, so id is an ordinary nullable
                // column rather than a rowid alias. No foreign keys are declared.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `keg_opening` (`id` INTEGER, `organization_id` TEXT NOT NULL, `trade_object_id` TEXT NOT NULL, `workplace_id` INTEGER NOT NULL, `nomenclature_id` INTEGER NOT NULL, `user_id` INTEGER NOT NULL, `tap_name` TEXT NOT NULL, `volume` TEXT NOT NULL, `expiration_date` TEXT NOT NULL, `mark` TEXT NOT NULL, `opened` INTEGER NOT NULL, `status` TEXT NOT NULL, `cz_connect_tap_id` TEXT, `localId` TEXT NOT NULL, `opened_on_server` INTEGER NOT NULL, `closed_on_server` INTEGER NOT NULL, PRIMARY KEY(`localId`))");
                return;
            case 24:
                // Step 32→33 rebuilds purchase_invoice_item with vendor_code as TEXT. Through TEXT
                // affinity, a copied integer such as 12345 is stored as the text '12345'.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `_new_purchase_invoice_item` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uuid` TEXT NOT NULL, `quantity` TEXT NOT NULL, `vat_id` TEXT, `vat_amount` TEXT, `remain_quantity` TEXT, `name` TEXT, `vat_value` INTEGER, `valid_end_time` INTEGER, `document_id` INTEGER NOT NULL, `nomenclature_id` INTEGER NOT NULL, `vendor_code` TEXT, `barcode` TEXT, `unit_code` TEXT, `purchase_price` TEXT, `selling_price` TEXT, `amount` TEXT, `currency_code` TEXT, `nomeclatures_features` TEXT)");
                supportSQLiteDatabase.execSQL("INSERT INTO `_new_purchase_invoice_item` (`id`,`uuid`,`quantity`,`vat_id`,`vat_amount`,`remain_quantity`,`name`,`vat_value`,`valid_end_time`,`document_id`,`nomenclature_id`,`vendor_code`,`barcode`,`unit_code`,`purchase_price`,`selling_price`,`amount`,`currency_code`,`nomeclatures_features`) SELECT `id`,`uuid`,`quantity`,`vat_id`,`vat_amount`,`remain_quantity`,`name`,`vat_value`,`valid_end_time`,`document_id`,`nomenclature_id`,`vendor_code`,`barcode`,`unit_code`,`purchase_price`,`selling_price`,`amount`,`currency_code`,`nomeclatures_features` FROM `purchase_invoice_item`");
                supportSQLiteDatabase.execSQL("DROP TABLE `purchase_invoice_item`");
                supportSQLiteDatabase.execSQL("ALTER TABLE `_new_purchase_invoice_item` RENAME TO `purchase_invoice_item`");
                return;
            case 25:
                // Step 33→34 rebuilds purchase_order_documents with document_number as TEXT.
                // Copied integers turn into text the same way, for example 42 becomes '42'.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `_new_purchase_order_documents` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `organization_id` TEXT NOT NULL, `trade_object_id` TEXT NOT NULL, `document_number` TEXT, `document_date` INTEGER NOT NULL, `status` TEXT NOT NULL, `responsible_user_id` INTEGER, `responsible_person` TEXT, `amount` TEXT NOT NULL, `visible` INTEGER, `description` TEXT, `created` INTEGER, `changed` INTEGER, `is_sent` INTEGER NOT NULL, FOREIGN KEY(`trade_object_id`) REFERENCES `trade_objects`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`organization_id`) REFERENCES `organizations`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                supportSQLiteDatabase.execSQL("INSERT INTO `_new_purchase_order_documents` (`id`,`organization_id`,`trade_object_id`,`document_number`,`document_date`,`status`,`responsible_user_id`,`responsible_person`,`amount`,`visible`,`description`,`created`,`changed`,`is_sent`) SELECT `id`,`organization_id`,`trade_object_id`,`document_number`,`document_date`,`status`,`responsible_user_id`,`responsible_person`,`amount`,`visible`,`description`,`created`,`changed`,`is_sent` FROM `purchase_order_documents`");
                supportSQLiteDatabase.execSQL("DROP TABLE `purchase_order_documents`");
                supportSQLiteDatabase.execSQL("ALTER TABLE `_new_purchase_order_documents` RENAME TO `purchase_order_documents`");
                supportSQLiteDatabase.execSQL("CREATE INDEX IF NOT EXISTS `index_purchase_order_documents_organization_id` ON `purchase_order_documents` (`organization_id`)");
                // Checks both the trade_objects and the organizations references for every copied
                // document.
                DBUtil.foreignKeyCheck(supportSQLiteDatabase, "purchase_order_documents");
                return;
            case 26:
                // Step 34→35 creates two tables, each cascading with its organization and indexed
                // on organization_id.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `crpt_logs` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `organization_id` TEXT NOT NULL, `error_message` TEXT NOT NULL, `created` INTEGER NOT NULL, FOREIGN KEY(`organization_id`) REFERENCES `organizations`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                supportSQLiteDatabase.execSQL("CREATE INDEX IF NOT EXISTS `index_crpt_logs_organization_id` ON `crpt_logs` (`organization_id`)");
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `mark_code_cz` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `organization_id` TEXT NOT NULL, `mark_code_info` TEXT NOT NULL, `raw_code` TEXT NOT NULL, `changed` INTEGER NOT NULL, FOREIGN KEY(`organization_id`) REFERENCES `organizations`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                supportSQLiteDatabase.execSQL("CREATE INDEX IF NOT EXISTS `index_mark_code_cz_organization_id` ON `mark_code_cz` (`organization_id`)");
                return;
            case 27:
                // Step 35→36. Only organization_id is a foreign key; neither trade object id
                // column is constrained.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `displacement_documents` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `organization_id` TEXT NOT NULL, `trade_object_id_from` TEXT NOT NULL, `trade_object_id_to` TEXT NOT NULL, `document_number` TEXT NOT NULL, `document_date` INTEGER NOT NULL, `status` TEXT NOT NULL, `responsible_user_id` INTEGER, `responsible_person` TEXT, `amount` TEXT, `description` TEXT, `accepted_user_id` INTEGER, `acceptedPerson` TEXT, `related_documents` TEXT NOT NULL, `is_sent` INTEGER NOT NULL DEFAULT 0, FOREIGN KEY(`organization_id`) REFERENCES `organizations`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                supportSQLiteDatabase.execSQL("CREATE INDEX IF NOT EXISTS `index_displacement_documents_organization_id` ON `displacement_documents` (`organization_id`)");
                // Displacement items cascade away with their document.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `displacement_items` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `document_id` INTEGER NOT NULL, `nomenclature_id` INTEGER NOT NULL, `name` TEXT, `vendor_code` TEXT, `barcode` TEXT, `unit_code` INTEGER, `purchase_price` TEXT, `quantity` TEXT, `amount` TEXT, `nomenclature_features` TEXT, `accepted_quantity` TEXT, `remain_quantity` TEXT, FOREIGN KEY(`document_id`) REFERENCES `displacement_documents`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                supportSQLiteDatabase.execSQL("CREATE INDEX IF NOT EXISTS `index_displacement_items_document_id` ON `displacement_items` (`document_id`)");
                // documents keeps attributes, items and histories as TEXT columns of the document
                // row itself. is_sent and from_server default to 0.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `documents` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `organization_id` TEXT NOT NULL, `trade_object_id` TEXT, `receiver_trade_object_id` TEXT, `user_id` INTEGER, `responsible_person` TEXT, `document_type` TEXT NOT NULL, `document_number` TEXT, `document_date` INTEGER, `status` TEXT NOT NULL, `note` TEXT, `contractor_id` INTEGER, `automatically` INTEGER, `related_documents` TEXT, `attributes` TEXT, `items` TEXT, `histories` TEXT, `is_sent` INTEGER NOT NULL DEFAULT 0, `from_server` INTEGER NOT NULL DEFAULT 0, FOREIGN KEY(`organization_id`) REFERENCES `organizations`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                supportSQLiteDatabase.execSQL("CREATE INDEX IF NOT EXISTS `index_documents_organization_id` ON `documents` (`organization_id`)");
                return;
            case 28:
                // Step 36→37. Existing displacement documents take from_server 0.
                supportSQLiteDatabase.execSQL("ALTER TABLE `displacement_documents` ADD COLUMN `from_server` INTEGER NOT NULL DEFAULT 0");
                return;
            default:
                // Index 29, step 37→38, reaches this branch and adds two nullable columns. Any
                // other index not listed above also runs these statements.
                supportSQLiteDatabase.execSQL("ALTER TABLE `users` ADD COLUMN `email` TEXT DEFAULT NULL");
                supportSQLiteDatabase.execSQL("ALTER TABLE `receipts` ADD COLUMN `loyalty_for_print` TEXT DEFAULT NULL");
                return;
        }
    }
}
